package com.garrilix.answer.mvvm.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;

import android.app.Activity;

import com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class PassSelectWithdrawWayDialogTest {

    @Rule
    public ServerRule server = new ServerRule();

    // answer-40: with WeChat bound the pass dialog selects WeChat; confirming withdraws the prize to WeChat ("1")
    @Test
    public void boundWechatIsSelectedAndWithdrawn() {
        ApiServer.User user = server.login("13800000071");
        user.wxOpenId = "wx-71";
        user.qyPrizeAt = System.currentTimeMillis();
        AnswerWinHomeViewModel vm = new AnswerWinHomeViewModel();
        vm.loadHome();
        await(() -> vm.getHomeData().getValue() != null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PassSelectWithdrawWayDialog dialog = new PassSelectWithdrawWayDialog(activity, vm);
        dialog.show();
        await(dialog::isShow);
        assertTrue(AnswerResultDialogsTest.byText(dialog, "微信").isSelected());
        assertFalse(AnswerResultDialogsTest.byText(dialog, "支付宝").isSelected());

        AnswerResultDialogsTest.byText(dialog, "确认提现").performClick();
        await(() -> Boolean.TRUE.equals(vm.getWithdrawResult().getValue()));
        assertEquals("1", user.withdraws.get(0).get("pay_type"));
        assertEquals("wx-71", user.withdraws.get(0).get("account"));
    }
}
