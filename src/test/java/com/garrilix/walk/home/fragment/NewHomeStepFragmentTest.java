package com.garrilix.walk.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.garrilix.common.event.CommonEventHub;
import com.garrilix.common.event.UserAuthEvent;
import com.garrilix.common.event.WithdrawEvent;
import com.garrilix.common.event.YiDunVerifyEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.HomeActivity;
import com.today.step.lib.TodayStepService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;
import testsupport.ServerRule;
import unnamed.SpUtils;

/** The home step page as HomeActivity's first tab, against the server replacement and the step counter stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewHomeStepFragmentTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private final List<Object> events = new ArrayList<>();
    private org.robolectric.android.controller.ActivityController<HomeActivity> controller;

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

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
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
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

    // walk-03: the header tasks load after the home data; a tap on a corner task takes its gold at the server
    @Test
    public void headerTaskTapTakesItsGold() {
        ApiServer.User user = rule.login("13800000103");
        NewHomeStepFragment f = home();
        View corner = f.getView().findViewById(R.id.task_lay_left_bottom);
        await(() -> corner.getVisibility() == View.VISIBLE);
        long before = user.gold;
        corner.performClick();
        await(() -> "恭喜获得200金币".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 200, user.gold);
    }

    // walk-03 (rule): a claimed video task cools down: its corner counts down and a second tap is refused by the server
    @Test
    public void claimedVideoTaskCoolsDown() {
        ApiServer.User user = rule.login("13800000134");
        NewHomeStepFragment f = home();
        View corner = f.getView().findViewById(R.id.task_lay_left_bottom);
        await(() -> corner.getVisibility() == View.VISIBLE);
        corner.performClick();
        await(() -> text(f, R.id.task_name_left_bottom).matches("看视频领金币 2\\d\\ds"));
        long before = user.gold;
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

    // walk-05: a 10-minute flow reward adds 10 gold and shows it
    @Test
    public void flowRewardAddsGold() {
        ApiServer.User user = rule.login("13800000105");
        NewHomeStepFragment f = home();
        long before = user.gold;
        f.getPresenter().requestFlowReward(600);
        await(() -> "获得10金币".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 10, user.gold);
    }

    // walk-05 (rule): under a minute there is nothing to exchange; the server refuses and no gold is added
    @Test
    public void flowRewardUnderAMinuteExchangesNothing() {
        ApiServer.User user = rule.login("13800000106");
        NewHomeStepFragment f = home();
        long before = user.gold;
        f.getPresenter().requestFlowReward(30);
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
        assertEquals(before, user.gold);
    }

    // walk-12: the home list shows the task rows; claiming one takes its gold at the server and says the gold paid
    @Test
    public void taskRowClaimSaysTheGoldPaid() {
        ApiServer.User user = rule.login("13800000108");
        NewHomeStepFragment f = home();
        await(() -> ServerRule.listRow(f.getView(), "分享给好友") != null);
        long before = user.gold;
        ServerRule.listRow(f.getView(), "分享给好友").findViewById(R.id.item_btn).performClick();
        await(() -> "任务完成，获得150金币".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 150, user.gold);
    }

    // walk-15: a withdraw the server refuses (balance too low) is reported as failed
    @Test
    public void refusedWithdrawIsReportedAsFailed() {
        rule.login("13800000109");
        NewHomeStepFragment f = home();
        f.getPresenter().requestWithdrawPay("2", "", "", "5", "", "1");
        await(() -> "提现失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    // walk-16: a withdraw by prepay id is paid to the user's account and posted as a WithdrawEvent
    @Test
    public void cashWithdrawPostsTheResult() {
        ApiServer.User user = rule.login("13800000110");
        user.moneyCents = 1000;
        NewHomeStepFragment f = home();
        EventBus.getDefault().register(this);
        f.getPresenter().startWithdraw("1", "home");
        await(() -> events.stream().anyMatch(e -> e instanceof WithdrawEvent));
        WithdrawEvent event = (WithdrawEvent) events.stream().filter(e -> e instanceof WithdrawEvent).findFirst().get();
        assertTrue(event.isResult());
        assertEquals(1, user.withdraws.size());
    }

    // walk-20: the phone authentication posts its result (a wrong code fails with the server's message)
    @Test
    public void userAuthFailurePostsTheMessage() {
        rule.login("13800000111");
        NewHomeStepFragment f = home();
        EventBus.getDefault().register(this);
        f.getPresenter().requestGoldExchange("0000", "");
        await(() -> events.stream().anyMatch(e -> e instanceof UserAuthEvent));
        UserAuthEvent event = (UserAuthEvent) events.stream().filter(e -> e instanceof UserAuthEvent).findFirst().get();
        assertEquals("请输入正确的手机号", event.getMessage());
    }

    // walk-24: binding a device pays its gold once, as a type-2 reward stored as the user's gold
    @Test
    public void deviceBindPaysOnce() {
        ApiServer.User user = rule.login("13800000112");
        NewHomeStepFragment f = home();
        long before = user.gold;
        f.getPresenter().bindDevice("dev-1");
        await(() -> ("" + (before + 100)).equals(SpUtils.getString("KEY_USER_GOLD", "")));
        f.getPresenter().bindDevice("dev-1");
        await(() -> "该设备已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 100, user.gold);
    }

    // walk-18: the random withdraw answer reloads the home page
    @Test
    public void randomTxReloads() {
        ApiServer.User user = rule.login("13800000113");
        NewHomeStepFragment f = home();
        user.gold = 77;
        f.getPresenter().refreshMainData();
        await(() -> text(f, R.id.userGoldTv).equals("77"));
    }

    // walk-14: the newcomer sign-in withdraw is paid and reported to the page
    @Test
    public void newerSignWithdrawIsPaid() {
        ApiServer.User user = rule.login("13800000114");
        user.moneyCents = 100;
        NewHomeStepFragment f = home();
        f.getPresenter().requestWithdraw("0.3", "1", "1", "");
        await(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(70, user.moneyCents);
    }

    // walk-17: doubling the newcomer red packet says so
    @Test
    public void doubleRedPacket() {
        ApiServer.User user = rule.login("13800000115");
        NewHomeStepFragment f = home();
        long before = user.gold;
        f.getPresenter().claimDidReward("did-1");
        await(() -> "新人红包已翻倍".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 100, user.gold);
    }

    // walk-19: a captcha answer the server rejects posts a failed YiDun verification
    @Test
    public void rejectedCaptchaPostsFailure() {
        rule.login("13800000116");
        NewHomeStepFragment f = home();
        EventBus.getDefault().register(this);
        f.getPresenter().verifyYiDun("wrong", "cap-1");
        await(() -> events.stream().anyMatch(e -> e instanceof YiDunVerifyEvent));
        assertFalse(((YiDunVerifyEvent) events.stream().filter(e -> e instanceof YiDunVerifyEvent).findFirst().get()).isResult());
    }

    // walk-21: the hundred-yuan activity shows who withdrew
    @Test
    public void baiYuanShowsTheWithdrawRoll() {
        ApiServer.User user = rule.login("13800000117");
        user.moneyCents = 100;
        NewHomeStepFragment f = home();
        f.getPresenter().requestWithdrawPay("2", "", "", "0.3", "1", "1");
        await(() -> user.withdraws.size() == 1);
        f.getPresenter().loadBaiYuanList();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        assertTrue(NewHomeStepFragment.isDialogShowing());
    }

    // walk-22: the withdraw-page coin reaches the gold listener as a type-3 reward (stored gold)
    @Test
    public void withdrawCoinIsReportedAsGold() {
        ApiServer.User user = rule.login("13800000118");
        NewHomeStepFragment f = home();
        long before = user.gold;
        f.getPresenter().requestWithdrawCoin();
        await(() -> ("" + (before + 20)).equals(SpUtils.getString("KEY_USER_GOLD", "")));
    }

    // walk-23, walk-25: finishing a task and the header task reward both pay the task's gold
    @Test
    public void taskFinishAndHeaderRewardPayGold() {
        ApiServer.User user = rule.login("13800000119");
        NewHomeStepFragment f = home();
        long before = user.gold;
        f.getPresenter().finishTask("2");
        await(() -> user.gold == before + 200);
        f.getPresenter().takeTaskReward("4");
        await(() -> user.gold == before + 350);
    }

    // walk-26: the RTA poll answers and the home flow goes on; a second poll may run after the answer
    @Test
    public void rtaPollContinuesTheHomeFlow() {
        rule.login("13800000120");
        NewHomeStepFragment f = home();
        f.setCaptchaPending(true);
        f.getPresenter().startPolling();
        await(() -> !f.getCaptchaPending());
    }

    // walk-27: arriving from the login page (which hands over the newcomer red packet's withdraw way) takes the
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

    // walk-28: a typed request hands the server's answer to the given callback
    @Test
    public void typedRequestAnswersTheCallback() {
        rule.login("13800000122");
        NewHomeStepFragment f = home();
        String[] got = {null};
        f.getPresenter().requestBaseModel("", new unnamed.ResultCallback<com.garrilix.common.bean.BaseRequestModel>() {
            @Override
            public void onSuccess(com.garrilix.common.bean.BaseRequestModel data, int code) {
                got[0] = "ok";
            }

            @Override
            public void onFailure(String msg, int code) {
                got[0] = msg;
            }
        });
        await(() -> got[0] != null);
        assertEquals("类型不能为空", got[0]);
    }

    // walk-38: a failed reward video for a walk position is remembered for a retry; other positions are not
    @Test
    public void failedRewardVideoIsRememberedForWalkPositions() {
        rule.login("13800000123");
        NewHomeStepFragment f = home();
        com.garrilix.common.bean.RewardVideoParam other = new com.garrilix.common.bean.RewardVideoParam();
        other.setPosition(-7);
        new RewardVideoCallback(other, f).onError("x");
        assertEquals(-1, f.getPendingIndex());
        com.garrilix.common.bean.RewardVideoParam gold = new com.garrilix.common.bean.RewardVideoParam();
        gold.setPosition(CommonEventHub.POSITION_WALK_GOLD);
        new RewardVideoCallback(gold, f).onError("x");
        assertEquals(CommonEventHub.POSITION_WALK_GOLD, f.getPendingIndex());
    }

    // walk-40: the free energy claim says so and handles the current task again
    @Test
    public void freeEnergyClaimHandlesTheTaskAgain() {
        rule.login("13800000124");
        NewHomeStepFragment f = home();
        new EnergyGetCallback(f).invoke(null);
        assertEquals("免费领能量成功！", ShadowToast.getTextOfLatestToast());
    }
    // walk-08: the floating red packet shows (pfhb_icon of the home data); a tap opens the hundred-yuan popup
    @Test
    public void floatingRedPacketOpensTheHundredYuanPopup() {
        rule.login("13800000125");
        NewHomeStepFragment f = home();
        await(() -> f.getView().findViewById(R.id.floatingWidget).getVisibility() == View.VISIBLE);
        f.getView().findViewById(R.id.floatingWidget).performClick();
        await(() -> f.getChildFragmentManager().findFragmentByTag("BaiYuan") != null);
    }

    // walk-08, walk-44: "去抢红包" in the hundred-yuan popup opens the red-packet-rain page at the address
    // of the config the start loads
    @Test
    public void hundredYuanPopupOpensTheRainPage() {
        rule.login("13800000134");
        android.app.Activity splash = Robolectric.buildActivity(com.garrilix.common.app.SplashActivity.class).setup().get();
        await(() -> shadowOf(splash).getNextStartedActivity() != null);
        NewHomeStepFragment f = home();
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
        await(() -> f.getView().findViewById(R.id.fw_thousands_yuan_pass).getVisibility() == View.VISIBLE);
        f.getView().findViewById(R.id.fw_thousands_yuan_pass).performClick();
        await(() -> f.getChildFragmentManager().getFragments().stream().anyMatch(d -> d.getView() != null
                && d.getView().findViewById(R.id.select_over_button) != null));
        androidx.fragment.app.Fragment select = f.getChildFragmentManager().getFragments().get(f.getChildFragmentManager().getFragments().size() - 1);
        select.getView().findViewById(R.id.select_over_button).performClick();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.amountTv) != null);
        android.app.Dialog success = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("0.50", ((TextView) success.findViewById(R.id.amountTv)).getText().toString());
        assertEquals("支付宝提现", ((TextView) success.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(0, user.moneyCents);
        success.findViewById(R.id.closeIv).performClick();
        assertFalse(f.getCaptchaPending());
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

    // walk-11: the cash red-envelope entry opens its page, which shows the user's cash red-envelope amount and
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
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.okBtn) != null);
        assertTrue(shadowOf(page.getWindow().getDecorView()).innerText().contains("0.45元"));
        android.app.Dialog rules = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) rules.findViewById(R.id.ruleWebView)).getChildAt(0);
        assertEquals(rule.server().baseUrl() + "pages/cash_red_rule.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        TextView ok = rules.findViewById(R.id.okBtn);
        await(() -> "我已经知晓".contentEquals(ok.getText()));
        ok.performClick();
        assertTrue(SpUtils.getBoolean("KEY_CASH_RED_RULE_READ", false));
    }

    // walk-47: the 幸运红包 corner task opens the zero-threshold red packet; opening it plays the reward
    // video, after which the task pays a cash red packet shown in the lucky result popup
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
    }

    // walk-04, walk-27, walk-05: a tap on the header's daily sign-in ("signed") opens the seven-day popup; its button signs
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

    // walk-41: a draw of the lottery page pays its gold and the home flow goes on
    @Test
    public void lotteryDrawResumesTheHomeFlow() {
        ApiServer.User user = rule.login("13800000130");
        NewHomeStepFragment f = home();
        f.setCaptchaPending(true);
        com.garrilix.answer.mvvm.ui.fragment.NineLotteryFragment lottery = new com.garrilix.answer.mvvm.ui.fragment.NineLotteryFragment();
        lottery.setCloseListener(new WatchVideoCloseListener(f));
        f.getChildFragmentManager().beginTransaction().add(lottery, "lottery").commitNow();
        long before = user.gold;
        ((View) lottery.getView()).findViewById(com.garrilix.answer.R.id.drawBtn).performClick();
        await(() -> !f.getCaptchaPending());
        assertTrue(user.gold > before);
    }

    // walk-38: "开红包翻倍" in the walk-gold popup keeps the popup open and plays the reward video for the twice position
    @Test
    public void walkGoldDoubleKeepsThePopupAndPlaysTheVideo() {
        rule.login("13800000131");
        NewHomeStepFragment f = home();
        com.garrilix.walk.dialog.ShowYDGoldDialogFragment dialog = com.garrilix.walk.dialog.ShowYDGoldDialogFragment.newInstance("50");
        dialog.setResultListener(new YunDongGoldCallback(dialog, f));
        dialog.show(f.getChildFragmentManager(), "yd");
        await(() -> dialog.getView() != null);
        EventBus.getDefault().register(this);
        dialog.getView().findViewById(R.id.doubleBtn).performClick();
        assertFalse(dialog.isCancelable());
        await(() -> events.stream().anyMatch(e -> e instanceof com.garrilix.common.event.AdRewardEvent
                && ((com.garrilix.common.event.AdRewardEvent) e).getType() == 21000));
    }
}
