package com.garrilix.answer.mvvm.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.adapter.WithdrawExtraItemAdapter;
import com.garrilix.common.bean.WithdrawExtraProgressBean;
import com.garrilix.common.dialog.ADTransitionDialog;
import com.garrilix.common.event.AdRewardEvent;
import com.garrilix.common.utils.AppStateUtils;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.view.NewHomeStepView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class WithdrawExtraDialogFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Opens the 提现 tab of the home screen and taps its video-withdraw task bar, which opens this dialog while
     *  videos are left to watch; waits for its progress. */
    private static WithdrawExtraDialogFragment fromWithdrawTab() {
        // the launcher loads the server config, which says how many video withdrawals the day has
        Robolectric.buildActivity(com.garrilix.common.app.SplashActivity.class).setup();
        ServerRule.await(() -> unnamed.AdConfig.INSTANCE.getAppConfig().getSytxcs() > 0);
        ServerRule.bindStepCounter();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RadioGroup tabs = home.findViewById(com.garrilix.walk.R.id.home_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("提现".contentEquals(((RadioButton) tabs.getChildAt(i)).getText())) tabs.check(tabs.getChildAt(i).getId());
        }
        android.view.View bar = home.findViewById(com.garrilix.walk.R.id.dhContainer);
        ServerRule.await(() -> bar.getVisibility() == android.view.View.VISIBLE);
        AppStateUtils.resetState();
        bar.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WithdrawExtraDialogFragment dialog = (WithdrawExtraDialogFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WithdrawExtraDialogFragment).findFirst().get();
        ServerRule.await(() -> dialog.getView() != null && recycler(dialog).getAdapter().getItemCount() == 5);
        return dialog;
    }

    /** The dialog keeps the day's withdrawals left in the app's config (a static), which a payout lowers. */
    private final int withdrawalsLeft = unnamed.AdConfig.INSTANCE.getAppConfig().getSytxcs();

    @org.junit.After
    public void tearDown() {
        // the withdraw tab pauses the home gold animation (a static flag) and clicks leave the click guard set
        NewHomeStepView.Companion.setGoldAnimationEnabled(true);
        AppStateUtils.resetState();
        unnamed.AdConfig.INSTANCE.getAppConfig().setSytxcs(withdrawalsLeft);
    }

    // answer-32: opened from the withdraw tab's task bar, the dialog lists the server's video steps: watched ones done, the next one current
    @Test
    public void listsTheVideoStepsFromTheServer() {
        server.login("13400000002").extraVideos = 2;
        WithdrawExtraDialogFragment dialog = fromWithdrawTab();
        WithdrawExtraItemAdapter adapter = (WithdrawExtraItemAdapter) recycler(dialog).getAdapter();
        StringBuilder statuses = new StringBuilder();
        for (WithdrawExtraProgressBean item : adapter.getData()) {
            statuses.append(item.getStatus());
        }
        assertEquals("22100", statuses.toString());
        assertEquals("看第3个视频", adapter.getData().get(2).getText());
    }

    // answer-32, answer-33: the dialog's action button before the videos are done plays a reward video after the
    // transition; the server counts it, and the coin dialog shows the gold it paid with the user's gold
    @Test
    public void actionButtonPlaysTheNextVideo() {
        ApiServer.User user = server.login("13400000035");
        WithdrawExtraDialogFragment dialog = fromWithdrawTab();
        dialog.getView().findViewById(R.id.iv_action).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * ADTransitionDialog.TRANSITION_MILLIS));
        ServerRule.await(() -> user.extraVideos == 1);
        ServerRule.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.goldTv) != null
                && ((TextView) d.findViewById(R.id.goldTv)).length() > 0));
        android.app.Dialog gold = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.goldTv) != null).findFirst().get();
        assertEquals("恭喜获得100金币", ((TextView) gold.findViewById(R.id.goldTv)).getText().toString());
        assertEquals(String.valueOf(user.gold), ((TextView) gold.findViewById(R.id.userGoldTv)).getText().toString());
    }

    /** Opens the dialog as WithdrawFragment does and waits for its progress. */
    private static WithdrawExtraDialogFragment open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WithdrawExtraDialogFragment dialog = WithdrawExtraDialogFragment.newInstance();
        dialog.showFragment(activity.getSupportFragmentManager());
        ServerRule.await(() -> dialog.getView() != null && recycler(dialog).getAdapter().getItemCount() == 5);
        return dialog;
    }

    // refused payout: with the videos watched but the balance too low the server refuses: the balance tip
    // shows instead of a payout dialog, and nothing is paid
    @Test
    public void refusedPayoutShowsTheReason() {
        ApiServer.User user = server.login("13400000036");
        user.extraVideos = 5;
        user.wxOpenId = "wx-36";
        WithdrawExtraDialogFragment dialog = open();
        dialog.getView().findViewById(R.id.iv_action).performClick();
        ServerRule.await(() -> ShadowDialog.getLatestDialog().findViewById(com.common.withdraw.R.id.tipTv) != null);
        assertEquals("账户红包余额不足", ((TextView) ShadowDialog.getLatestDialog().findViewById(com.common.withdraw.R.id.titleTv)).getText().toString());
        assertTrue(user.withdraws.isEmpty());
    }

    private final List<Integer> ads = new ArrayList<>();

    @Subscribe
    public void onAd(AdRewardEvent event) {
        ads.add(event.getType());
    }

    // reward video then continue, success popup: the server's pre-check asks for a reward video; after it the
    // withdrawal goes on to WeChat, and with another round left today the success popup tells of the new withdraw task
    @Test
    public void rewardVideoThenPayoutAnnouncesTheNextTask() {
        ApiServer.User user = server.login("13400000037");
        user.extraVideos = 5;
        user.moneyCents = 2000;
        user.wxOpenId = "wx-37";
        WithdrawExtraDialogFragment dialog = open();
        EventBus.getDefault().register(this);
        dialog.getView().findViewById(R.id.iv_action).performClick();
        ServerRule.await(() -> ShadowDialog.getLatestDialog().findViewById(com.common.withdraw.R.id.tvContent) != null);
        EventBus.getDefault().unregister(this);
        assertEquals(List.of(999), ads);
        assertEquals("wx-37", user.withdraws.get(0).get("account"));
        assertEquals("10.00", user.withdraws.get(0).get("money"));
        TextView content = ShadowDialog.getLatestDialog().findViewById(com.common.withdraw.R.id.tvContent);
        assertTrue(content.getText().toString().startsWith("收到一个新的提现任务"));
        assertEquals(0, user.extraVideos);
    }

    // withdraw/extra checks: an account without a verified phone is asked for the phone check by the server's
    // answer; the SIM's number is verified and the withdrawal goes on
    @Test
    public void unverifiedPhoneIsCheckedBeforeThePayout() {
        ApiServer.User user = server.login("13400000038");
        user.phone = "";
        user.extraVideos = 5;
        user.moneyCents = 2000;
        user.wxOpenId = "wx-38";
        shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        WithdrawExtraDialogFragment dialog = open();
        dialog.getView().findViewById(R.id.iv_action).performClick();
        ServerRule.await(() -> !user.withdraws.isEmpty());
        assertEquals("13800138000", user.phone);
    }

    private static RecyclerView recycler(WithdrawExtraDialogFragment dialog) {
        return dialog.getView().findViewById(R.id.recycler);
    }

    // jxjb withdraw page's extra-gold dialog: closing the video-withdraw dialog offers the lottery gold the
    // server paid; "watch video" plays the page's extra-gold reward video
    @Test
    public void closingOffersTheExtraGoldVideo() {
        server.login("13300000001");
        WithdrawExtraDialogFragment dialog = fromWithdrawTab();
        dialog.getView().findViewById(R.id.btn_close).performClick();
        ServerRule.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.watchVideoTv) != null
                && ((TextView) d.findViewById(R.id.goldTv)).length() > 0));
        android.app.Dialog gold = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.watchVideoTv) != null).findFirst().get();
        assertEquals("恭喜获得150金币", ((TextView) gold.findViewById(R.id.goldTv)).getText().toString());
        EventBus.getDefault().register(this);
        gold.findViewById(R.id.watchVideoTv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * ADTransitionDialog.TRANSITION_MILLIS));
        ServerRule.await(() -> ads.contains(com.garrilix.common.event.EventConstants.EXTRA_GOLD_DIALOG));
        EventBus.getDefault().unregister(this);
    }
}
