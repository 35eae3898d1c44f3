package com.garrilix.walk.home.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrilix.answer.yudong.YunDongCoinViewModel;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo;
import com.garrilix.common.bean.walk.SignRewardBean;
import com.garrilix.common.bean.walk.WithdrawResult;
import com.garrilix.common.constant.ModelRequestType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;
import testsupport.ServerRule;
import unnamed.AddGoldDoubleModel;
import unnamed.Callback2;
import unnamed.EventReporter2;
import unnamed.ResultCallback;
import unnamed.WithdrawListener;

/** Home-page models against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomeServerFlowsTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Records the last answer a model hands to its presenter. */
    static class Presenter implements Callback2<Object>, ResultCallback<Object> {
        Object data;
        String error;
        int type = -1;

        @Override
        public void onSuccess(Object data, int type) {
            this.data = data;
            this.type = type;
        }

        @Override
        public void onFail(String msg, int type) {
            this.error = msg;
            this.type = type;
        }

        @Override
        public void onFailure(String msg, int code) {
            onFail(msg, code);
        }
    }

    // walk-05: a 10-minute session on the first day gives the day-1 sign gold plus one per minute
    @Test
    public void signRewardReachesThePresenterUnderTheSignType() {
        ApiServer.User user = rule.login("13900000001");
        Presenter presenter = new Presenter();
        HomeNetFlowModel model = new HomeNetFlowModel(presenter);
        model.requestSign(user.uid, "600");
        ServerRule.await(() -> presenter.type != -1);
        assertEquals(model.getSignType(), presenter.type);
        assertEquals("20", ((SignRewardBean) presenter.data).getGold());
        assertEquals(1, user.signDays);
    }

    // walk-13: the home withdraw info carries the user's balance
    @Test
    public void withdrawMoneyInfoShowsTheBalance() {
        ApiServer.User user = rule.login("13900000002");
        user.moneyCents = 1234;
        Presenter presenter = new Presenter();
        new WithdrawMoneyModel(presenter).request();
        ServerRule.await(() -> presenter.type != -1);
        assertEquals(ModelRequestType.NEW_WITHDRAW_MONEY_MODEL.ordinal(), presenter.type);
        assertEquals(12.34, ((HomeWithdrawMoneyInfo) presenter.data).getMoney(), 0.001);
    }

    // walk-05 (error path): a user the server does not know gets the failure under the pending type
    @Test
    public void unknownUserFailsUnderThePendingType() {
        Presenter presenter = new Presenter();
        HomeNetFlowModel model = new HomeNetFlowModel(presenter);
        model.requestSign("424242", "60");
        ServerRule.await(() -> presenter.type != -1);
        assertEquals("用户不存在", presenter.error);
        assertEquals(model.getSignType(), presenter.type);
    }

    // unnamed-23: doubling adds both amounts to the user's gold; a bad amount is refused
    @Test
    public void addGoldDoubleAddsBothAmounts() {
        ApiServer.User user = rule.login("13900000003");
        long before = user.gold;
        Presenter presenter = new Presenter();
        new AddGoldDoubleModel(presenter).addGoldDouble(user.uid, "100", "100");
        ServerRule.await(() -> presenter.data != null);
        assertEquals(200, ((GoldBean) presenter.data).getGold());
        assertEquals(before + 200, user.gold);

        Presenter refused = new Presenter();
        new AddGoldDoubleModel(refused).addGoldDouble(user.uid, "abc", "");
        ServerRule.await(() -> refused.error != null);
        assertEquals(400, refused.type);
    }

    // unnamed-27: events are queued and reach the server on flush
    @Test
    public void reportedEventsReachTheServerOnFlush() {
        ApiServer.User user = rule.login("13900000004");
        EventReporter2.reportEvent("Alipay-cashout", "0", "", "", "");
        assertTrue(user.events.isEmpty());
        EventReporter2.flushEvents();
        ServerRule.await(() -> !user.events.isEmpty());
        assertEquals("Alipay-cashout", user.events.get(0).get("event_id"));
    }

    // answer-33: the sport-scene coin reward is computed by the server from the scene type
    @Test
    public void randomCoinRewardComesFromTheScene() {
        ApiServer.User user = rule.login("13900000005");
        YunDongCoinViewModel vm = new YunDongCoinViewModel();
        vm.requestRandomCoin(2, "extra_video");
        ServerRule.await(() -> vm.getWithdrawCoinData().getValue() != null);
        assertEquals(100, vm.getWithdrawCoinData().getValue().getGold());
        assertEquals(user.gold, vm.getWithdrawCoinData().getValue().getUserGold());

        YunDongCoinViewModel failing = new YunDongCoinViewModel();
        failing.requestRandomCoin(9, "extra_video");
        ServerRule.await(() -> failing.getRequestFailed().getValue() != null);
        assertTrue(failing.getRequestFailed().getValue());
    }

    // walk-15: the amount sent is paid to the user's Alipay account; an empty amount fails
    @Test
    public void withdrawPaysTheAmountSentAndRefusesAnEmptyOne() {
        ApiServer.User user = rule.login("13900000006");
        user.moneyCents = 500;
        user.alipayAccount = "alipay-9";
        Object[] answer = new Object[2];
        WithdrawListener listener = new WithdrawListener() {
            @Override
            public void onWithdrawSuccess(WithdrawResult result) {
                answer[0] = result;
            }

            @Override
            public void onWithdrawError(String errMsg) {
                answer[1] = errMsg;
            }
        };
        new WithdrawModel(listener).requestWithdraw("2", "0", "1", "1.5", "2", "1");
        ServerRule.await(() -> answer[0] != null);
        assertEquals("1.50", ((WithdrawResult) answer[0]).getMoney());
        assertEquals(350, user.moneyCents);
        assertEquals("alipay-9", user.withdraws.get(0).get("account"));

        new WithdrawModel(listener).requestWithdraw("2", "0", "1", "", "2", "1");
        ServerRule.await(() -> answer[1] != null);
        assertEquals("提现金额不能为空", answer[1]);
    }
    // walk-51: the ATM withdraw page signs the user up for the activity and says so
    @Test
    public void signupActivityReachesTheAtmPage() {
        server.ApiServer.User user = rule.login("13800000151");
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.garrilix.walk.home.fragment.AtmWithDrawFragment page = new com.garrilix.walk.home.fragment.AtmWithDrawFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // the page loads the user on opening; its answer would otherwise race the sign-up's for the status line
        ServerRule.await(() -> "用户信息已更新".equals(((android.widget.TextView) page.getView()).getText().toString()));
        page.presenter.loadSignupActivity();
        ServerRule.await(() -> "活动报名成功".equals(((android.widget.TextView) page.getView()).getText().toString()));
        org.junit.Assert.assertTrue(user.signedUp);
    }
}
