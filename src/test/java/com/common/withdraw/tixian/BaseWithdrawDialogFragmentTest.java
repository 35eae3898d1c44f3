package com.common.withdraw.tixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.common.withdraw.R;
import com.garrilix.answer.mvvm.ui.dialog.WithdrawExtraDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;
import testsupport.ServerRule;

/** The withdraw-dialog base as the app uses it: through its subclass, the answer module's extra-withdraw dialog. */
@RunWith(RobolectricTestRunner.class)
public class BaseWithdrawDialogFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    private ApiServer.User user;
    private WithdrawExtraDialogFragment host;

    @Before
    public void open() {
        user = server.login("13800138000");
        user.moneyCents = 100;
        user.alipayAccount = "ali-open-3";
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // opened as the withdraw page opens it
        host = WithdrawExtraDialogFragment.newInstance();
        host.showFragment(activity.getSupportFragmentManager());
        ServerRule.await(() -> host.getView() != null);
    }

    @After
    public void close() {
        // EventBus outlives the test: a dialog left open would still take the next test's events
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(host)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(host);
        }
    }

    private WithdrawInfoBean info() {
        WithdrawInfoBean info = new WithdrawInfoBean();
        info.setWithdrawId("1");
        info.setMoney(0.3f);
        info.setPayType(2);
        info.setBindZfb(true);
        return info;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // jxjb-43 / jxjb-46: the withdraw notice is confirmed, the server pays to Alipay, the success popup
    // shows the amount and its button closes the withdraw dialog
    @Test
    public void confirmedWithdrawalIsPaidAndShowsTheSuccessPopup() {
        WithdrawInfoBean info = info();
        info.setVerifyText("提现将打到<b>本人</b>支付宝");
        host.viewModel.startWithdraw(info);
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog(), R.id.verify_btn);

        ServerRule.await(() -> !user.withdraws.isEmpty());
        assertEquals("ali-open-3", user.withdraws.get(0).get("account"));
        ServerRule.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.moneyTv) != null);
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("+0.3", ((TextView) success.findViewById(R.id.moneyTv)).getText().toString());
        click(success, R.id.btnConfirm);
        assertFalse(host.isAdded());
    }

    // jxjb-41: the dialog cannot be cancelled; its close button closes it with a result, which tells the
    // dismiss listener and removes it
    @Test
    public void baseDialogIsModalAndTellsItsDismissListener() {
        Dialog window = host.getDialog();
        assertFalse(shadowOf(window).isCancelable());
        int[] dismissed = {0};
        host.setDismissListener(() -> dismissed[0]++);
        host.getView().findViewById(com.garrilix.answer.R.id.btn_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dismissed[0]);
        assertFalse(host.isAdded());
    }

    // jxjb-44 / jxjb-49: a withdrawal that needs the phone checked asks for the phone-state permission, then the
    // SIM's number is verified at the server and the withdrawal goes on
    @Test
    public void phoneCheckVerifiesTheSimNumberThenWithdraws() {
        shadowOf(host.requireActivity().getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        WithdrawInfoBean info = info();
        info.setVerifyPhone(1);
        host.viewModel.startWithdraw(info);
        ServerRule.await(() -> !user.withdraws.isEmpty());
        assertEquals(0, info.getVerifyPhone());
    }

    // jxjb-49 (error path): with no SIM the one-key token is empty: the check fails with a toast, nothing is paid
    @Test
    public void phoneCheckWithoutSimPaysNothing() {
        shadowOf(host.requireActivity().getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        System.setProperty("garrilix.sim.phone", "");
        try {
            WithdrawInfoBean info = info();
            info.setVerifyPhone(1);
            host.viewModel.startWithdraw(info);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("手机号验证失败，请稍后再试", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertTrue(user.withdraws.isEmpty());
        } finally {
            System.clearProperty("garrilix.sim.phone");
        }
    }

    // jxjb-45: after the reward video the withdrawal of the other way (WeChat) goes on where it stopped
    @Test
    public void rewardVideoContinuesTheAlternateWithdrawal() {
        user.wxOpenId = "wx-open-3";
        WithdrawInfoBean info = info();
        host.viewModel.startAlternateWithdraw(info);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(1), host.viewModel.payBindEvent().getValue());
        info.setBindWx(true);
        com.garrilix.common.event.CommonEventHub.postAdContinue(999);
        ServerRule.await(() -> !user.withdraws.isEmpty());
        assertEquals("wx-open-3", user.withdraws.get(0).get("account"));
    }
}
