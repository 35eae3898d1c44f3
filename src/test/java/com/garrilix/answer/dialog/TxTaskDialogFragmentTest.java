package com.garrilix.answer.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.common.webview.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class TxTaskDialogFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Shows the level-withdraw popup and waits until the wallet's tiers are listed. */
    private FragmentActivity activity;

    private RecyclerView showPopup(TxTaskDialogFragment dialog) {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.showWithGuide(activity.getSupportFragmentManager(), "TxTaskDialog", false);
        await(() -> dialog.getView() != null);
        RecyclerView list = dialog.getView().findViewById(R.id.taskRecyclerView);
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    private static TextView rowButton(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txTargetTv);
    }

    private static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    // answer-26: the popup lists the wallet's tiers: reached ones "立即提现", the others "待提现";
    // tapping a tier not reached yet is refused with "请先完成任务"
    @Test
    public void listsTiersAndRefusesOneNotReached() {
        ApiServer.User user = server.login("13800000031");
        user.moneyCents = 100;
        TxTaskDialogFragment dialog = TxTaskDialogFragment.newInstance();
        RecyclerView list = showPopup(dialog);
        assertEquals("立即提现", rowButton(list, 0).getText().toString());
        TextView five = rowButton(list, 2);
        assertEquals("待提现", five.getText().toString());

        five.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.contentTv) != null);
        assertEquals("请先完成任务", dialogText(R.id.contentTv));
        assertEquals(100, user.moneyCents);
    }

    // answer-27: a reached 0.3-yuan tier with Alipay bound is withdrawn in two steps; the success dialog
    // shows the amount and the balance drops by it
    @Test
    public void withdrawsReachedTierToAlipay() {
        ApiServer.User user = server.login("13800000032");
        user.moneyCents = 100;
        user.alipayAccount = "ali-32";
        TxTaskDialogFragment dialog = TxTaskDialogFragment.newInstance();
        int[] result = {-1};
        dialog.setCallback(r -> result[0] = r);
        RecyclerView list = showPopup(dialog);

        rowButton(list, 0).performClick();
        await(() -> user.withdraws.size() == 1 && result[0] == 0);
        assertEquals(70, user.moneyCents);
        assertEquals("提现成功", dialogText(R.id.titleTv));
        assertTrue(dialogText(R.id.moneyTv).startsWith("0.3"));
    }

    // withdraw state: the wallet of a risk-controlled account has status 2: a reached tier is refused with
    // the account notice and nothing is paid
    @Test
    public void riskControlledAccountIsRefused() {
        ApiServer.User user = server.login("13800000035");
        user.moneyCents = 100;
        user.alipayAccount = "ali-35";
        user.risk = 2;
        RecyclerView list = showPopup(TxTaskDialogFragment.newInstance());
        rowButton(list, 0).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.contentTv) != null);
        assertTrue(dialogText(R.id.contentTv).startsWith("系统检测账号状态异常，提现失败"));
        assertTrue(user.withdraws.isEmpty());
    }

    // answer-29: after a big withdrawal the success dialog can only be left through "我已阅读并确认",
    // which closes the popup with result 2 and opens customer service with the waiter url
    @Test
    public void bigWithdrawSuccessLeadsToCustomerService() {
        ApiServer.User user = server.login("13800000034");
        user.moneyCents = 5000;
        user.alipayAccount = "ali-34";
        user.wxOpenId = "wx-34";
        TxTaskDialogFragment dialog = TxTaskDialogFragment.newInstance();
        int[] result = {-1};
        dialog.setCallback(r -> result[0] = r);
        RecyclerView list = showPopup(dialog);
        list.scrollToPosition(3);
        await(() -> list.findViewHolderForAdapterPosition(3) != null);
        rowButton(list, 3).performClick();
        await(() -> user.withdraws.size() == 1 && ShadowDialog.getLatestDialog().findViewById(R.id.stv_manual_review) != null);
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, success.findViewById(R.id.close_btn).getVisibility());
        TextView confirm = success.findViewById(R.id.stv_manual_review);
        assertEquals("我已阅读并确认", confirm.getText().toString());
        confirm.performClick();
        assertEquals(2, result[0]);
        Intent service = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("客服反馈", service.getStringExtra("Title"));
    }

    // answer-30: the pass-withdraw popup marks a tier not reached "去闯关"; tapping it closes the popup with result 1
    @Test
    public void passPopupGoAnswerClosesWithResultOne() {
        ApiServer.User user = server.login("13800000033");
        user.moneyCents = 100;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PassTxTaskDialogFragment dialog = PassTxTaskDialogFragment.newInstance();
        int[] result = {-1};
        dialog.setResultListener(r -> result[0] = r);
        dialog.show(activity.getSupportFragmentManager(), "PassTxTaskDialog");
        await(() -> dialog.getView() != null);
        RecyclerView list = dialog.getView().findViewById(R.id.taskRecyclerView);
        await(() -> list.getAdapter() != null && list.getChildCount() > 2);
        assertEquals("待提现", rowButton(list, 0).getText().toString());
        TextView five = rowButton(list, 2);
        assertEquals("去闯关", five.getText().toString());
        five.performClick();
        await(() -> result[0] == 1);
        assertEquals(100, user.moneyCents);
    }
}
