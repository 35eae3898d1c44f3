package com.garrilix.jxjb.withdraw.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.mvvm.ui.dialog.WithdrawExtraDialogFragment;
import com.garrilix.common.utils.AppStateUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.jxjb.ui.dialog.WithdrawGoldDialogFragment;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.NewWithDrawDataActivity;
import com.garrilix.walk.home.view.NewHomeStepView;
import com.garrilix.walk.home.activity.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import server.ApiServer;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class WithdrawFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Opens the 提现 tab of the home screen and waits for the amounts (4 tiers and the random amount). */
    private WithdrawFragment open() {
        ServerRule.bindStepCounter();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RadioGroup tabs = home.findViewById(R.id.home_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("提现".contentEquals(((RadioButton) tabs.getChildAt(i)).getText())) tabs.check(tabs.getChildAt(i).getId());
        }
        WithdrawFragment page = (WithdrawFragment) home.getSupportFragmentManager().findFragmentByTag(WithdrawFragment.class.getName());
        ServerRule.await(() -> grid(page).getAdapter() != null && grid(page).getAdapter().getItemCount() == 5);
        return page;
    }

    private static RecyclerView grid(WithdrawFragment page) {
        return page.getView().findViewById(R.id.recycler);
    }

    private static void pick(WithdrawFragment page, int position) {
        RecyclerView grid = grid(page);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(WithdrawFragment page, int id) {
        AppStateUtils.resetState();
        page.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the ad transition dialog run out (it plays the video afterwards). */
    private static void afterTransition() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    }

    private static View popupView(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.findViewById(id);
    }

    @org.junit.After
    public void tearDown() {
        // the page pauses the home gold animation (a static flag) and clicks leave the click guard set
        NewHomeStepView.Companion.setGoldAnimationEnabled(true);
        AppStateUtils.resetState();
    }

    // jxjb-26: the 提现 tab shows the balance, the amounts (first one picked) and the video-withdraw task bar; the home
    // gold animation is paused while the tab shows and runs again on the 首页 tab
    @Test
    public void opensFromTheHomeTab() {
        server.login("13500000001").moneyCents = 200;
        WithdrawFragment page = open();
        assertEquals("2.0", ((TextView) page.getView().findViewById(R.id.tvMoney)).getText().toString());
        ServerRule.await(() -> page.getView().findViewById(R.id.dhContainer).getVisibility() == View.VISIBLE);
        assertEquals("看视频提现：已看0/5个视频", ((TextView) page.getView().findViewById(R.id.loadDes)).getText().toString());
        assertFalse(NewHomeStepView.Companion.isGoldAnimationEnabled());
        ((RadioGroup) page.requireActivity().findViewById(R.id.home_tabs)).check(1);
        assertTrue(NewHomeStepView.Companion.isGoldAnimationEnabled());
    }

    // jxjb-40: a fixed amount shows money and unit; the picked (unlocked) random amount shows its text without unit and its flag
    @Test
    public void amountsShowFixedAndPickedRandom() {
        ApiServer.User user = server.login("13500000018");
        user.randomCents = 10;
        user.claims.add("randomUnlock:" + LocalDate.now());
        WithdrawFragment page = open();
        pick(page, 4);
        grid(page).layout(0, 0, 1080, 1920);
        View fixed = grid(page).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, fixed.findViewById(R.id.item_unit_tv).getVisibility());
        assertEquals(View.GONE, fixed.findViewById(R.id.bottom_flag_tv).getVisibility());
        View random = grid(page).findViewHolderForAdapterPosition(4).itemView;
        assertEquals("随机金额", ((TextView) random.findViewById(R.id.item_money_tv)).getText().toString());
        assertEquals(View.GONE, random.findViewById(R.id.item_unit_tv).getVisibility());
        assertEquals(View.VISIBLE, random.findViewById(R.id.bottom_flag_tv).getVisibility());
        assertEquals("已解锁", ((TextView) random.findViewById(R.id.bottom_flag_tv)).getText().toString());
    }

    // jxjb-27: an amount above the balance turns the button into "earn money"; one within it into withdraw
    @Test
    public void pickingAnAmountChoosesTheButton() {
        server.login("13500000002").moneyCents = 200;
        WithdrawFragment page = open();
        pick(page, 2);
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.earnMoneyTip).getVisibility());
        pick(page, 1);
        assertEquals(View.GONE, page.getView().findViewById(R.id.earnMoneyTip).getVisibility());
    }

    // jxjb-28 + jxjb-34: with Alipay bound, 1元 goes through the prepay check and the payout; the success dialog shows,
    // and its "继续提现" leads to the amount that still has a video task
    @Test
    public void withdrawsToTheBoundAlipay() {
        ApiServer.User user = server.login("13500000003");
        user.moneyCents = 200;
        user.alipayAccount = "alipay-3";
        WithdrawFragment page = open();
        pick(page, 1);
        click(page, R.id.submitBtn);
        ServerRule.await(() -> popupView(R.id.moneyTv) != null);
        assertEquals(1, user.withdraws.size());
        assertEquals("2", user.withdraws.get(0).get("pay_type"));
        assertEquals(100, user.moneyCents);
        tap(R.id.actionTv);
        assertEquals("已看 0/3", ((TextView) popupView(R.id.tv_progress)).getText().toString());
    }

    private static void tap(int id) {
        popupView(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(WithdrawFragment page, Class<?> dialog) {
        for (androidx.fragment.app.Fragment f : page.getParentFragmentManager().getFragments()) {
            if (dialog.isInstance(f)) return true;
        }
        return false;
    }

    // jxjb-29: balance below the amount: the button plays a video that earns money, and the balance reloads
    @Test
    public void earnsMoneyWhenTheBalanceIsTooLow() {
        server.login("13500000004").moneyCents = 10;
        WithdrawFragment page = open();
        click(page, R.id.submitBtn);
        afterTransition();
        TextView money = page.getView().findViewById(R.id.tvMoney);
        ServerRule.await(() -> "0.2".contentEquals(money.getText()));
    }

    // jxjb-30: the locked random amount is unlocked by a video: toast, the unlocked dialog and the amount from the server
    @Test
    public void unlocksTheRandomAmount() {
        server.login("13500000005").moneyCents = 300;
        WithdrawFragment page = open();
        pick(page, 4);
        click(page, R.id.submitBtn);
        afterTransition();
        ServerRule.await(() -> popupView(R.id.btn_ok) != null);
        assertEquals("已解锁提现金额", ShadowToast.getTextOfLatestToast());
        ServerRule.await(() -> Double.valueOf(0.3).equals(((com.garrilix.jxjb.withdraw.adapter.WithdrawItemAdapter) grid(page).getAdapter()).getData().get(4).getMoney()));
    }

    // rule "Alipay withdraw under 0.3" + jxjb-32: an amount under 0.3 only goes to Alipay, so with WeChat bound the
    // Alipay bind dialog opens; binding there carries the withdrawal on to Alipay
    @Test
    public void underThirtyCentsGoesToAlipayOnly() {
        ApiServer.User user = server.login("13500000006");
        user.moneyCents = 100;
        user.wxOpenId = "wx-6";
        user.randomCents = 10;
        user.claims.add("randomUnlock:" + LocalDate.now());
        WithdrawFragment page = open();
        pick(page, 4);
        click(page, R.id.submitBtn);
        afterTransition();
        ServerRule.await(() -> popupView(R.id.titleText) != null);
        assertEquals("支付宝打款失败", ((TextView) popupView(R.id.titleText)).getText().toString());
        tap(R.id.confirmButton);
        ServerRule.await(() -> user.withdraws.size() == 1);
        assertEquals("2", user.withdraws.get(0).get("pay_type"));
        assertEquals("0.10", user.withdraws.get(0).get("money"));
    }

    // jxjb-31: an amount with a video task opens the task dialog; a watched video counts at the server and the gold dialog follows
    @Test
    public void videoTaskGatesTheAmount() {
        ApiServer.User user = server.login("13500000007");
        user.moneyCents = 600;
        user.alipayAccount = "alipay-7";
        WithdrawFragment page = open();
        pick(page, 2);
        click(page, R.id.submitBtn);
        assertEquals("已看 0/3", ((TextView) popupView(R.id.tv_progress)).getText().toString());
        tap(R.id.btn_action);
        ServerRule.await(() -> shows(page, WithdrawGoldDialogFragment.class));
        assertTrue(user.claims.contains("withdrawVideo:" + LocalDate.now() + ":0"));
    }

    // jxjb-33 + jxjb-47: 0.3 or more with no Alipay bound asks for the pay type; the choice has Alipay preselected;
    // WeChat picked shows its account and, not bound, asks to bind WeChat
    @Test
    public void payTypeChoiceSwitchesToWechat() {
        server.login("13500000019").moneyCents = 200;
        WithdrawFragment page = open();
        pick(page, 1);
        click(page, R.id.submitBtn);
        assertNotNull(popupView(R.id.zfbOption));
        assertTrue(popupView(R.id.zfbOption).isSelected());
        tap(R.id.wxOption);
        assertEquals(View.VISIBLE, popupView(R.id.wxAccountView).getVisibility());
        tap(R.id.confirmButton);
        ServerRule.await(() -> popupView(R.id.titleText) != null);
        assertEquals("微信打款失败", ((TextView) popupView(R.id.titleText)).getText().toString());
    }

    // jxjb-35: a big amount asks for the security check first; the passed captcha lets the withdrawal through
    @Test
    public void bigAmountPassesTheCaptchaFirst() {
        ApiServer.User user = server.login("13500000009");
        user.moneyCents = 6000;
        user.alipayAccount = "alipay-9";
        WithdrawFragment page = open();
        pick(page, 3);
        click(page, R.id.submitBtn);
        assertEquals(0, user.withdraws.size());
        tap(R.id.verify_btn);
        ServerRule.await(() -> user.withdraws.size() == 1);
        assertEquals("50.00", user.withdraws.get(0).get("money"));
    }

    // jxjb-36, jxjb-41: the task bar opens the video-withdraw dialog (the withdraw-dialog base); closing it offers the extra gold video
    @Test
    public void taskBarOpensTheVideoWithdraw() {
        server.login("13500000010");
        WithdrawFragment page = open();
        ServerRule.await(() -> page.getView().findViewById(R.id.dhContainer).getVisibility() == View.VISIBLE);
        // the page loads the server config (sytxcs, the videos left today) on its own; the dialog needs it
        ServerRule.await(() -> unnamed.ConfigManager.getAppConfig().getSytxcs() > 0);
        click(page, R.id.dhContainer);
        WithdrawExtraDialogFragment extra = null;
        for (androidx.fragment.app.Fragment f : page.getParentFragmentManager().getFragments()) {
            if (f instanceof WithdrawExtraDialogFragment) extra = (WithdrawExtraDialogFragment) f;
        }
        extra.getView().findViewById(com.garrilix.answer.R.id.btn_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(page, com.garrilix.answer.yudong.NineLotteryGoldDialogFragment.class));
    }

    // extra popup: with the videos watched the task bar opens the video-withdraw popup; its button
    // withdraws the task's amount through the video-withdraw dialog's checks: an account without a verified phone is
    // checked first, the server's pre-check comes before the payout, and the success popup tells of the next task
    @Test
    public void watchedVideoTaskWithdrawsFromThePopup() {
        ApiServer.User user = server.login("13500000016");
        user.phone = "";
        user.moneyCents = 2000;
        user.wxOpenId = "wx-16";
        user.extraVideos = 5;
        shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        WithdrawFragment page = open();
        ServerRule.await(() -> page.getView().findViewById(R.id.dhContainer).getVisibility() == View.VISIBLE);
        click(page, R.id.dhContainer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ServerRule.await(() -> popupView(R.id.iv_action) != null && ((RecyclerView) popupView(R.id.recycler)).getAdapter().getItemCount() == 5);
        tap(R.id.iv_action);
        ServerRule.await(() -> popupView(com.common.withdraw.R.id.tvContent) != null);
        assertEquals("13800138000", user.phone);
        assertEquals("10.00", user.withdraws.get(0).get("money"));
        assertTrue(((TextView) popupView(com.common.withdraw.R.id.tvContent)).getText().toString().startsWith("收到一个新的提现任务"));
        tap(com.common.withdraw.R.id.btnCancel);
        ServerRule.await(() -> "10.0".equals(((TextView) page.getView().findViewById(R.id.tvMoney)).getText().toString()));
    }

    // jxjb-39, withdraw state: a risk-controlled account gets status "2": the page shows the account notice and
    // pays nothing; the tip cannot be closed with the icon, its "退出App" button leaves the app
    @Test
    public void riskControlledAccountIsStoppedAndExits() {
        ApiServer.User user = server.login("13500000015");
        user.moneyCents = 200;
        user.alipayAccount = "alipay-15";
        user.risk = 2;
        WithdrawFragment page = open();
        pick(page, 1);
        click(page, R.id.submitBtn);
        assertEquals("系统检测账号状态异常", ((TextView) popupView(R.id.tv_msg)).getText().toString());
        assertTrue(user.withdraws.isEmpty());
        tap(R.id.ivClose);
        assertEquals("退出App", ((TextView) popupView(R.id.three_bei_btn)).getText().toString());
        tap(R.id.three_bei_btn);
        assertTrue(page.requireActivity().isFinishing());
    }

    // jxjb-37: rules open the server's rule page, records the withdraw records
    @Test
    public void opensRulesAndRecords() {
        server.login("13500000011");
        WithdrawFragment page = open();
        click(page, R.id.tvRule);
        android.content.Intent web = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("Url").endsWith("pages/withdraw_rule.html"));
        click(page, R.id.tvRecord);
        assertEquals(NewWithDrawDataActivity.class.getName(), shadowOf(page.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    // jxjb-38: on the withdraw page (route /b_walk_feed/NewWithDrawActivity) closing with the random amount still locked
    // asks first; leaving finishes the page
    @Test
    public void closingAsksWhileTheRandomAmountIsLocked() {
        server.login("13500000012");
        com.garrilix.jxjb.withdraw.activity.WithdrawActivity activity =
                Robolectric.buildActivity(com.garrilix.jxjb.withdraw.activity.WithdrawActivity.class).setup().get();
        WithdrawFragment page = (WithdrawFragment) activity.getSupportFragmentManager().findFragmentByTag("WithdrawFragment");
        ServerRule.await(() -> page.getView() != null && grid(page).getAdapter().getItemCount() == 5);
        click(page, R.id.closeIv);
        assertTrue(!activity.isFinishing());
        tap(R.id.tv_leave);
        assertTrue(activity.isFinishing());
    }

    private final java.util.List<Object> events = new java.util.ArrayList<>();

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(com.garrilix.common.event.WithdrawDoneEvent event) {
        events.add(event);
    }

    // walk-42: the home step page opens the withdraw dialog from the newcomer's double withdrawal (arriving from the
    // login page); closing it posts WithdrawDoneEvent
    @Test
    public void homeHearsTheWithdrawDialogClose() throws InterruptedException {
        server.login("13500000013");
        ServerRule.bindStepCounter();
        Robolectric.buildActivity(HomeActivity.class, new android.content.Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(),
                HomeActivity.class).putExtra("newer_red_packet_withdraw_way", 2)).setup();
        // the home page takes the packet after its delayed first loads: run the clock in small steps
        long end = System.currentTimeMillis() + 60_000;
        while (popupView(R.id.doubleButton) == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no newcomer notice within 60 s");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        tap(R.id.doubleButton);
        ServerRule.await(() -> WithdrawFragment.getInstance2().isAdded());
        WithdrawFragment.getInstance2().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        assertFalse(events.isEmpty());
    }

    // jxjb-35 (phone): an account without a verified phone asks for the phone-state permission (1001) on the page; the
    // one-key token verifies the SIM's number at the server and the withdrawal goes on
    @Test
    public void unverifiedPhoneIsCheckedFirst() {
        ApiServer.User user = server.login("13500000014");
        user.phone = "";
        user.moneyCents = 200;
        user.alipayAccount = "alipay-14";
        shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        WithdrawFragment page = open();
        pick(page, 1);
        click(page, R.id.submitBtn);
        ServerRule.await(() -> user.withdraws.size() == 1);
        assertEquals("13800138000", user.phone);
    }
}
