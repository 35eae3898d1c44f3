package com.common.withdraw.tixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.common.withdraw.R;
import com.garrilix.answer.mvvm.ui.dialog.WithdrawExtraDialogFragment;
import com.garrilix.common.bean.walk.BindWXEvent;
import com.garrilix.common.event.CommonEventHub;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import server.ApiServer;
import testsupport.ServerRule;

/**
 * The withdraw-dialog base as the app uses it: through its one subclass, the extra-withdraw dialog, opened as the
 * withdraw page opens it; with the videos watched its button starts the base's withdrawal (to WeChat).
 */
@RunWith(RobolectricTestRunner.class)
public class BaseWithdrawDialogFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    private ApiServer.User user;
    private WithdrawExtraDialogFragment host;

    @Before
    public void login() {
        user = server.login("13800138000");
        user.moneyCents = 2000;
        user.extraVideos = 5;
    }

    /** Opens the dialog as the withdraw page opens it; it reads the user's accounts as it opens. */
    private void open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host = WithdrawExtraDialogFragment.newInstance();
        host.showFragment(activity.getSupportFragmentManager());
        ServerRule.await(() -> host.getView() != null && ((RecyclerView) host.getView()
                .findViewById(com.garrilix.answer.R.id.recycler)).getAdapter().getItemCount() == 5);
    }

    @After
    public void close() {
        // EventBus outlives the test: a dialog left open would still take the next test's events
        if (host != null && EventBus.getDefault().isRegistered(host)) {
            EventBus.getDefault().unregister(host);
        }
    }

    private void withdraw() {
        host.getView().findViewById(com.garrilix.answer.R.id.iv_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog awaitDialogWith(int id) {
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    // jxjb-42, jxjb-45: with WeChat not bound the bind prompt names it; "立即绑定" authorizes WeChat, whose answer
    // binds the account, and the withdrawal goes on to it
    @Test
    public void unboundWechatIsBoundThenPaid() {
        open();
        withdraw();
        Dialog bind = awaitDialogWith(R.id.tvTitle);
        assertEquals("微信打款失败", ((TextView) bind.findViewById(R.id.tvTitle)).getText().toString());
        bind.findViewById(R.id.btnConfirm).performClick();
        // WeChat's answer arrives as WXEntryActivity posts it
        EventBus.getDefault().post(new BindWXEvent(server.server().issueWxCode("wx-open-42"), "" + CommonEventHub.POSITION_WITHDRAW_BIND));
        ServerRule.await(() -> !user.withdraws.isEmpty());
        assertEquals("wx-open-42", user.wxOpenId);
        assertEquals("wx-open-42", user.withdraws.get(0).get("account"));
    }

    // jxjb-48: with today's video withdrawals used up the server refuses, and the tip says none are left
    @Test
    public void usedUpRoundsShowTheCountTip() {
        user.wxOpenId = "wx-open-48";
        open();
        for (int i = 0; i < 10; i++) user.claims.add("extraWithdrawn:" + LocalDate.now() + ":" + i);
        withdraw();
        Dialog tip = awaitDialogWith(R.id.titleTv);
        assertEquals("可提现次数不足", ((TextView) tip.findViewById(R.id.titleTv)).getText().toString());
        assertTrue(user.withdraws.isEmpty());
    }

    // jxjb-49 (error path): with no SIM the one-key token is empty: the phone check fails with a toast, nothing is paid
    @Test
    public void phoneCheckWithoutSimPaysNothing() {
        user.phone = "";
        user.wxOpenId = "wx-open-49";
        open();
        shadowOf(host.requireActivity().getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        System.setProperty("garrilix.sim.phone", "");
        try {
            withdraw();
            ServerRule.await(() -> "手机号验证失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(user.withdraws.isEmpty());
        } finally {
            System.clearProperty("garrilix.sim.phone");
        }
    }
}
