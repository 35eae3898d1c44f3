package com.garrilix.walk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.UpdateInfoBean;
import com.garrilix.common.bean.walk.BaiYuanListBean;
import com.garrilix.common.bean.walk.GoldCloseEvent;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo;
import com.garrilix.walk.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.RewardListener;
import unnamed.SpUtils;
import unnamed.UpdateListener;

/** The walk dialogs, shown in an activity as their callers show them. */
@RunWith(RobolectricTestRunner.class)
public class WalkDialogsTest {

    private final List<Object> events = new ArrayList<>();
    private FragmentActivity activity;

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static View view(DialogFragment dialog, int id) {
        return dialog.getDialog().findViewById(id);
    }

    // walk-30: the zero-threshold red packet; closing it reports the close
    @Test
    public void zeroThresholdPacketCloseIsReported() {
        NewLmkHongbaoDialogFragment dialog = NewLmkHongbaoDialogFragment.Companion.create();
        dialog.showRewardPopup(activity.getSupportFragmentManager(), "lmk", "7", 1, 60_000L);
        idle();
        view(dialog, R.id.closeIv).performClick();
        idle();
        assertTrue(events.stream().anyMatch(e -> e instanceof GoldCloseEvent));
        assertFalse(dialog.isAdded());
    }

    // walk-31: with at least 0.01 yuan the result dialog offers 立刻提现 and reports it to the listener
    @Test
    public void rewardResultOffersWithdrawFromOneCent() {
        GoldBean bean = new GoldBean();
        bean.setUser_money(0.5);
        int[] result = {0};
        NewLmkGoldResultDialogFragment dialog = NewLmkGoldResultDialogFragment.Companion.newInstance();
        dialog.setData(bean, 0, "test");
        dialog.setListener(new RewardListener() {
            @Override
            public void onResult(int type) {
                result[0] = type;
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "gold");
        idle();
        assertEquals("立刻提现", ((TextView) view(dialog, R.id.doubleBtnTv)).getText().toString());
        view(dialog, R.id.doubleBtnIv).performClick();
        assertEquals(1, result[0]);
    }

    // walk-34: the sign-in gold dialog adds the gold to the stored total and shows it
    @Test
    public void signGoldAddsToTheStoredGold() {
        SpUtils.put("KEY_USER_GOLD", "1000");
        ShowSignGoldDialogFragment dialog = ShowSignGoldDialogFragment.newInstance();
        dialog.setGoldInfo("100", 0, false, "sign");
        dialog.show(activity.getSupportFragmentManager(), "sign");
        idle();
        assertTrue(((TextView) view(dialog, R.id.goldTv)).getText().toString().contains("100"));
        assertEquals("1100", SpUtils.getString("KEY_USER_GOLD", ""));
    }

    // walk-35: a forced update hides the close button; 立即更新 confirms
    @Test
    public void forcedUpdateHidesCloseAndConfirms() {
        UpdateInfoBean info = new UpdateInfoBean();
        info.setIs_force(1);
        info.setVersionname("2.0");
        info.setMessage("修复问题");
        boolean[] confirmed = {false};
        Update1DialogFragment dialog = Update1DialogFragment.newInstance();
        dialog.setListener(new UpdateListener() {
            @Override
            public void onConfirm() {
                confirmed[0] = true;
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.showWithInfo(activity.getSupportFragmentManager(), "update", info);
        idle();
        assertEquals(View.GONE, view(dialog, R.id.closeIv).getVisibility());
        assertEquals("吉星计步新版2.0", ((TextView) view(dialog, R.id.exit_app_str)).getText().toString());
        view(dialog, R.id.ok_btn_layout).performClick();
        assertTrue(confirmed[0]);
    }

    // walk-36: below 0.30 yuan WeChat cannot be chosen, so confirming reports Alipay (1)
    @Test
    public void wechatNeedsThirtyCents() {
        HomeWithdrawMoneyInfo info = new HomeWithdrawMoneyInfo();
        info.setMoney(0.2);
        int[] selected = {-1};
        WithdrawSelectDialogFragment dialog = WithdrawSelectDialogFragment.newInstance();
        dialog.setSelectListener(select -> selected[0] = select);
        dialog.showWithInfo(activity.getSupportFragmentManager(), info);
        idle();
        view(dialog, R.id.select_lay1).performClick();
        view(dialog, R.id.select_over_button).performClick();
        assertEquals(1, selected[0]);
    }

    // walk-37: the hundred-yuan popup shows the number of winners; its button switches to the red-packet-rain tab
    @Test
    public void hundredYuanButtonOpensTheRainTab() {
        BaiYuanListBean bean = new BaiYuanListBean();
        bean.setTotalNum("88");
        bean.setRollData(Arrays.asList("张**领取了100元", "李**领取了100元"));
        NewBYHongBaoDialogFragment dialog = NewBYHongBaoDialogFragment.Companion.newInstance();
        dialog.setData("home", 0, bean);
        dialog.show(activity.getSupportFragmentManager(), "by");
        idle();
        assertTrue(((TextView) view(dialog, R.id.hd_title_tv)).getText().toString().contains("88"));
        view(dialog, R.id.btnLay).performClick();
        assertTrue(events.stream().anyMatch(e -> e instanceof HomeViewPageEvent
                && ((HomeViewPageEvent) e).getPage() == HomeViewPageEvent.HOME_HBY_PAGE));
    }
    // walk-29: the cash red-envelope rules can be confirmed only after the page has loaded and 3 s have passed
    @Test
    public void cashRedRulesConfirmAfterTheCountdown() {
        int[] confirmed = {0};
        CashRedRuleDialog dialog = new CashRedRuleDialog(activity, "http://127.0.0.1/pages/withdraw_rule.html", () -> {
            confirmed[0]++;
            return kotlin.Unit.INSTANCE;
        });
        new com.lxj.xpopup.XPopup.Builder(activity).asCustom(dialog).show();
        idle();
        TextView ok = dialog.findViewById(R.id.okBtn);
        ok.performClick();
        assertEquals(0, confirmed[0]);
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) dialog.findViewById(R.id.ruleWebView)).getChildAt(0);
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("我已经知晓", ok.getText().toString());
        ok.performClick();
        assertEquals(1, confirmed[0]);
    }
}
