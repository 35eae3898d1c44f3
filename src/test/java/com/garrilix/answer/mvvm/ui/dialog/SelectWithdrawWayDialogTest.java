package com.garrilix.answer.mvvm.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;

import android.app.Activity;
import android.view.View;

import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.ApiServer;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class SelectWithdrawWayDialogTest {

    @Rule
    public ServerRule server = new ServerRule();

    private SelectWithdrawWayDialog open(AnswerHomeViewModel vm) {
        vm.loadHome();
        await(() -> vm.withdrawMoney().getValue() != null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SelectWithdrawWayDialog dialog = new SelectWithdrawWayDialog(activity, vm);
        dialog.show();
        await(dialog::isShow);
        return dialog;
    }

    // answer-08: with Alipay bound the dialog selects Alipay; confirming withdraws the challenge prize to it
    @Test
    public void boundAlipayIsSelectedAndWithdrawn() {
        ApiServer.User user = server.login("13800000041");
        user.alipayAccount = "ali-41";
        user.qyPrizeAt = System.currentTimeMillis();
        AnswerHomeViewModel vm = new AnswerHomeViewModel();
        SelectWithdrawWayDialog dialog = open(vm);
        assertTrue(AnswerResultDialogsTest.byText(dialog, "支付宝").isSelected());
        assertFalse(AnswerResultDialogsTest.byText(dialog, "微信").isSelected());

        AnswerResultDialogsTest.byText(dialog, "确认提现").performClick();
        await(() -> Boolean.TRUE.equals(vm.getWithdrawResult().getValue()));
        assertEquals(1, user.withdraws.size());
        assertEquals("2", user.withdraws.get(0).get("pay_type"));
    }

    // answer-08: with no account bound, confirming is refused with the code's message and nothing is sent
    @Test
    public void noBoundAccountIsRefused() {
        ApiServer.User user = server.login("13800000042");
        user.qyPrizeAt = System.currentTimeMillis();
        SelectWithdrawWayDialog dialog = open(new AnswerHomeViewModel());
        View confirm = AnswerResultDialogsTest.byText(dialog, "确认提现");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        confirm.performClick();
        assertEquals("请选择提现方式授权绑定", ShadowToast.getTextOfLatestToast());
        assertEquals(0, user.withdraws.size());
    }
}
