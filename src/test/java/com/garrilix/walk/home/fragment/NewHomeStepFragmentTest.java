package com.garrilix.walk.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.HomeActivity;
import com.today.step.lib.TodayStepService;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.ApiServer;
import testsupport.ServerRule;
import unnamed.SpUtils;

/** The home step page as HomeActivity's first tab, against the server replacement and the step counter stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewHomeStepFragmentTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private org.robolectric.android.controller.ActivityController<HomeActivity> controller;

    /** Runs the main looper, advancing its clock (timers and delayed loads), until the condition holds; fails after 60 s. */
    private static void await(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 60 s");
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @org.junit.Before
    public void bindStepCounter() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class),
                Robolectric.setupService(TodayStepService.class).onBind(null));
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Starts the home tabs with the step counter bound and returns the first tab once the header is shown. */
    private NewHomeStepFragment home() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        NewHomeStepFragment f = (NewHomeStepFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(NewHomeStepFragment.class.getName());
        await(() -> f.getView().findViewById(R.id.userGoldTv) != null);
        // a new user's first home data says today's gold subsidy is not taken yet: the page takes it
        await(() -> ShadowToast.showedToast("恭喜获得50金币补贴！"));
        return f;
    }

    private static String text(NewHomeStepFragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    // walk-01, walk-65, walk-06: the first tab loads the home data of the logged-in user and shows gold and money in the
    // header (top-layout binding); its sign_tips is false, so the page takes today's gold subsidy, stores and shows the new gold
    @Test
    public void homeShowsTheUsersGoldAndMoney() {
        ApiServer.User user = rule.login("13800000101");
        user.gold = 1234;
        user.moneyCents = 56;
        NewHomeStepFragment f = home();
        assertEquals(1284, user.gold);
        assertEquals("1284", SpUtils.getString("KEY_USER_GOLD", ""));
        await(() -> text(f, R.id.userGoldTv).equals("1284"));
        assertEquals("0.56", text(f, R.id.userMoneyTv));
        assertEquals(View.GONE, f.getView().findViewById(R.id.empty_view).getVisibility());
    }

    // walk-01 (error path): with nobody logged in the server refuses the home data and the empty view shows
    @Test
    public void failedLoadShowsTheEmptyView() {
        HomeActivity.instance = 1;
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        View page = activity.getSupportFragmentManager().findFragmentByTag(NewHomeStepFragment.class.getName()).getView();
        await(() -> page.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, HomeActivity.instance);
    }

    // walk-02: the step count of the device (step counter stand-in) reaches the header after the load and after a
    // pull-to-refresh (each load brings a new header), then every change, and the stored step count
    @Test
    public void headerShowsTheDeviceSteps() {
        ApiServer.User user = rule.login("13800000102");
        TodayStepService.setStep(4320);
        NewHomeStepFragment f = home();
        await(() -> text(f, R.id.stepCountTv).equals("4320"));
        user.gold = 77;
        f.getPresenter().getStepView().onRefresh();
        await(() -> text(f, R.id.userGoldTv).equals("77"));
        assertEquals("4320", text(f, R.id.stepCountTv));
        TodayStepService.setStep(4321);
        await(() -> text(f, R.id.stepCountTv).equals("4321"));
        assertEquals(4321, SpUtils.getInt("KEY_XXL_STEP", 0));
    }

    // walk-03: the header tasks load after the home data; a tap on a corner task takes its gold at the server; a claimed
    // video task cools down: its corner counts down and a second tap is refused by the server
    @Test
    public void headerTaskTapTakesItsGoldThenCoolsDown() {
        ApiServer.User user = rule.login("13800000103");
        NewHomeStepFragment f = home();
        View corner = f.getView().findViewById(R.id.task_lay_left_bottom);
        await(() -> corner.getVisibility() == View.VISIBLE);
        long before = user.gold;
        corner.performClick();
        await(() -> "恭喜获得200金币".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 200, user.gold);
        await(() -> text(f, R.id.task_name_left_bottom).matches("看视频领金币 2\\d\\ds"));
        before = user.gold;
        corner.performClick();
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("任务冷却中"));
        assertEquals(before, user.gold);
    }

    // walk-04: a tap on the daily sign-in when the user has signed today says it is done
    @Test
    public void signTapWhenSignedTodaySaysDone() {
        ApiServer.User user = rule.login("13800000104");
        user.lastSignDate = java.time.LocalDate.now().toString();
        NewHomeStepFragment f = home();
        View corner = f.getView().findViewById(R.id.task_lay_left_top);
        await(() -> corner.getVisibility() == View.VISIBLE);
        corner.performClick();
        assertEquals("今日签到已完成!", ShadowToast.getTextOfLatestToast());
    }

    // walk-12: the home list shows the task rows; claiming one takes its gold at the server and says the row's gold
    @Test
    public void taskRowClaimSaysTheTasksGold() {
        ApiServer.User user = rule.login("13800000108");
        NewHomeStepFragment f = home();
        await(() -> ServerRule.listRow(f.getView(), "分享给好友") != null);
        long before = user.gold;
        ServerRule.listRow(f.getView(), "分享给好友").findViewById(R.id.item_btn).performClick();
        await(() -> "任务完成，获得150金币".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 150, user.gold);
    }

    /** Taps the 1000-yuan icon (cgpfrk_icon of the home data) and returns the channel popup's confirm button. */
    private static View thousandYuanChannelButton(NewHomeStepFragment f) {
        await(() -> f.getView().findViewById(R.id.fw_thousands_yuan_pass).getVisibility() == View.VISIBLE);
        f.getView().findViewById(R.id.fw_thousands_yuan_pass).performClick();
        await(() -> f.getChildFragmentManager().getFragments().stream().anyMatch(d -> d.getView() != null
                && d.getView().findViewById(R.id.select_over_button) != null));
        androidx.fragment.app.Fragment select = f.getChildFragmentManager().getFragments().get(f.getChildFragmentManager().getFragments().size() - 1);
        return select.getView().findViewById(R.id.select_over_button);
    }

    // walk-15: a withdraw the server refuses (the balance is gone when the channel is chosen) is reported as failed
    @Test
    public void refusedWithdrawIsReportedAsFailed() {
        ApiServer.User user = rule.login("13800000109");
        user.moneyCents = 50;
        NewHomeStepFragment f = home();
        View confirm = thousandYuanChannelButton(f);
        user.moneyCents = 0;
        confirm.performClick();
        await(() -> "提现失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(user.withdraws.isEmpty());
    }

    // walk-15: the channel popup open while the page is recreated (a rotation) closes itself instead of crashing
    @Test
    public void channelPopupClosesWhenThePageIsRecreated() {
        ApiServer.User user = rule.login("13800000110");
        user.moneyCents = 50;
        thousandYuanChannelButton(home());
        controller.recreate();
        NewHomeStepFragment again = (NewHomeStepFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag(NewHomeStepFragment.class.getName());
        await(() -> again.getChildFragmentManager().getFragments().stream()
                .noneMatch(d -> d instanceof com.garrilix.walk.dialog.WithdrawSelectDialogFragment));
    }

    // walk-27, jxjb-19: arriving from the login page (which hands over the newcomer red packet's withdraw way) takes the
    // newcomer red packet and shows its notice (NewerWithdrawNoticeDialog); arriving from it again says the packet is taken
    @Test
    public void loginTakesTheNewerRedPacketOnce() {
        ApiServer.User user = rule.login("13800000121");
        android.content.Intent fromLogin = new android.content.Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class)
                .putExtra("newer_red_packet_withdraw_way", 2);
        controller = Robolectric.buildActivity(HomeActivity.class, fromLogin).setup();
        await(() -> user.moneyCents == 30 && org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && d.findViewById(R.id.doubleButton) != null));
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(HomeActivity.class, fromLogin).setup();
        await(() -> ShadowToast.showedToast("新人红包已领取"));
        assertEquals(30, user.moneyCents);
    }
    // walk-08, walk-44, walk-37: the floating red packet shows (pfhb_icon of the home data); a tap opens the hundred-yuan
    // popup, whose "去抢红包" opens the red-packet-rain page at the address of the config the start loads
    @Test
    public void floatingRedPacketOpensTheRainPage() {
        rule.login("13800000134");
        android.app.Activity splash = Robolectric.buildActivity(com.garrilix.common.app.SplashActivity.class).setup().get();
        await(() -> shadowOf(splash).getNextStartedActivity() != null);
        NewHomeStepFragment f = home();
        await(() -> f.getView().findViewById(R.id.floatingWidget).getVisibility() == View.VISIBLE);
        f.getView().findViewById(R.id.floatingWidget).performClick();
        await(() -> f.getChildFragmentManager().findFragmentByTag("BaiYuan") != null
                && f.getChildFragmentManager().findFragmentByTag("BaiYuan").getView() != null);
        f.getChildFragmentManager().findFragmentByTag("BaiYuan").getView().findViewById(R.id.btnLay).performClick();
        android.content.Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(com.garrilix.walk.plays.activity.HbyActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(rule.server().baseUrl() + "pages/hby.html", started.getStringExtra("url"));
    }

    // walk-09, walk-13, walk-36, walk-32: the 1000-yuan icon (cgpfrk_icon of the home data) shows and loads the balance, the channel popup pays it to Alipay,
    // and the withdraw-success popup shows the amount; closing it goes on with the home flow
    @Test
    public void thousandYuanIconWithdrawsTheBalance() {
        ApiServer.User user = rule.login("13800000126");
        user.moneyCents = 50;
        NewHomeStepFragment f = home();
        f.setCaptchaPending(true);
        thousandYuanChannelButton(f).performClick();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.amountTv) != null);
        android.app.Dialog success = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("0.50", ((TextView) success.findViewById(R.id.amountTv)).getText().toString());
        assertEquals("支付宝提现", ((TextView) success.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(0, user.moneyCents);
        success.findViewById(R.id.closeIv).performClick();
        assertFalse(f.getCaptchaPending());
    }

    // walk-36 (rule): below 0.30 yuan WeChat cannot be chosen, so the 1000-yuan withdraw goes to Alipay
    @Test
    public void wechatNeedsThirtyCents() {
        ApiServer.User user = rule.login("13800000136");
        user.moneyCents = 20;
        NewHomeStepFragment f = home();
        View confirm = thousandYuanChannelButton(f);
        confirm.getRootView().findViewById(R.id.select_lay1).performClick();
        confirm.performClick();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.titleTv) != null);
        assertEquals("支付宝提现", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.titleTv)).getText().toString());
    }

    // walk-10: the feedback icon opens the customer-service page of the home data
    @Test
    public void feedbackIconOpensTheServicePage() {
        rule.login("13800000127");
        NewHomeStepFragment f = home();
        f.getView().findViewById(R.id.feedback_iv).performClick();
        android.content.Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(com.garrilix.common.webview.WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("意见反馈", started.getStringExtra("Title"));
        assertFalse(started.getStringExtra("Url").isEmpty());
    }

    // walk-11, walk-29: the cash red-envelope entry opens its page, which shows the user's cash red-envelope amount and
    // first pops its rules; "我已经知晓" can be tapped once the rules page has loaded and three seconds have passed
    @Test
    public void cashRedEnvelopeEntryOpensItsPage() {
        ApiServer.User user = rule.login("13800000128");
        user.xjhbCents = 45;
        NewHomeStepFragment f = home();
        await(() -> f.getView().findViewById(R.id.animationLay).getVisibility() == View.VISIBLE);
        f.getView().findViewById(R.id.animationLay).performClick();
        android.content.Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(com.garrilix.walk.plays.activity.CashRedEnvelopeActivity.class.getName(), started.getComponent().getClassName());
        android.app.Activity page = Robolectric.buildActivity(com.garrilix.walk.plays.activity.CashRedEnvelopeActivity.class, started).setup().get();
        // the rules popup, whichever home popup was shown after it
        java.util.function.Supplier<android.app.Dialog> rulesPopup = () -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.okBtn) != null).findFirst().orElse(null);
        await(() -> rulesPopup.get() != null);
        assertTrue(shadowOf(page.getWindow().getDecorView()).innerText().contains("0.45元"));
        android.app.Dialog rules = rulesPopup.get();
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) rules.findViewById(R.id.ruleWebView)).getChildAt(0);
        assertEquals(rule.server().baseUrl() + "pages/cash_red_rule.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        TextView ok = rules.findViewById(R.id.okBtn);
        await(() -> "我已经知晓".contentEquals(ok.getText()));
        ok.performClick();
        assertTrue(SpUtils.getBoolean("KEY_CASH_RED_RULE_READ", false));
    }

    // walk-47, walk-30, walk-31, walk-17: the 幸运红包 corner task opens the zero-threshold red packet; opening it plays the
    // reward video, after which the task pays a cash red packet shown in the lucky result popup; its 领取大额红包 plays the
    // video with the packet's did, after which the server pays the packet again
    @Test
    public void luckyRedTaskOpensTheRedPacketAndItsResult() {
        ApiServer.User user = rule.login("13800000132");
        NewHomeStepFragment f = home();
        int[] corners = {R.id.task_lay_left_top, R.id.task_lay_left_bottom, R.id.task_lay_right_top, R.id.task_lay_right_bottom};
        await(() -> f.getView().findViewById(R.id.task_lay_left_top).getVisibility() == View.VISIBLE);
        for (int id : corners) {
            View corner = f.getView().findViewById(id);
            if (shadowOf(corner).innerText().contains("幸运红包")) corner.performClick();
        }
        androidx.fragment.app.FragmentManager dialogs = f.getChildFragmentManager();
        await(() -> dialogs.findFragmentByTag("Lmk") != null && dialogs.findFragmentByTag("Lmk").getView() != null);
        dialogs.findFragmentByTag("Lmk").getView().findViewById(R.id.btnLay).performClick();
        await(() -> dialogs.findFragmentByTag("LmkResult") != null && dialogs.findFragmentByTag("LmkResult").getView() != null);
        View result = dialogs.findFragmentByTag("LmkResult").getView();
        assertEquals("0.3元", ((TextView) result.findViewById(R.id.goldTv)).getText().toString());
        assertEquals(30, user.xjhbCents);
        assertEquals("领取大额红包", ((TextView) result.findViewById(R.id.doubleBtnTv)).getText().toString());
        result.findViewById(R.id.doubleBtnIv).performClick();
        await(() -> ShadowToast.showedToast("新人红包已翻倍"));
        assertEquals(60, user.xjhbCents);
    }

    // walk-41: the home list's 抽抽乐 row opens the nine-grid lottery; a draw pays the prize at the server and its result
    // goes to the home page's listener, which goes on with the home flow
    @Test
    public void lotteryRowOpensTheNineGridLottery() {
        ApiServer.User user = rule.login("13800000137");
        NewHomeStepFragment f = home();
        await(() -> ServerRule.listRow(f.getView(), "抽抽乐") != null);
        f.setCaptchaPending(true);
        ServerRule.listRow(f.getView(), "抽抽乐").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View lottery = (View) controller.get().findViewById(R.id.lotteryGrid).getParent();
        long before = user.gold;
        lottery.findViewById(R.id.drawBtn).performClick();
        await(() -> !f.getCaptchaPending());
        TextView result = lottery.findViewById(R.id.resultTv);
        assertEquals("恭喜获得" + (user.gold - before) + "金币", result.getText().toString());
    }

    // walk-04, walk-27, walk-05, walk-34: a tap on the header's daily sign-in ("signed") opens the seven-day popup; its button signs
    // the user in and the day's sign gold shows in the sign-in gold dialog
    @Test
    public void sevenDaySignInShowsTheSignGold() {
        ApiServer.User user = rule.login("13800000129");
        NewHomeStepFragment f = home();
        View corner = f.getView().findViewById(R.id.task_lay_left_top);
        await(() -> corner.getVisibility() == View.VISIBLE);
        long before = user.gold;
        corner.performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> f.getChildFragmentManager().findFragmentByTag("SignGold") != null
                && f.getChildFragmentManager().findFragmentByTag("SignGold").getView() != null);
        assertEquals(1, user.signDays);
        assertEquals(before + 10, user.gold);
        TextView gold = f.getChildFragmentManager().findFragmentByTag("SignGold").getView().findViewById(R.id.goldTv);
        assertEquals("+10 金币", gold.getText().toString());
    }

    // walk-01: the header's main button and the feedback icon show their words
    @Test
    public void mainButtonAndFeedbackIconShowTheirWords() {
        rule.login("13800000133");
        NewHomeStepFragment f = home();
        ArrayList<View> found = new ArrayList<>();
        f.getView().findViewsWithText(found, "领取步数奖励", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.get(0).isShown());
        View feedback = f.getView().findViewById(R.id.feedback_iv);
        await(() -> feedback.isShown());
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888));
        feedback.draw(canvas);
        assertEquals("反馈", shadowOf(canvas).getDrawnTextEvent(0).text);
    }
}
