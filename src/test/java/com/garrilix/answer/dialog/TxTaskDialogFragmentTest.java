package com.garrilix.answer.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.answer.fragment.AnswerIdiomNewFragment;
import com.garrilix.answer.fragment.AnswerIdiomNewFragmentTest;
import com.garrilix.common.webview.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import server.ApiServer;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class TxTaskDialogFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    private FragmentActivity activity;
    private AnswerIdiomNewFragment page;

    /** Ends a level in the quiz (the tenth right answer), which opens the level-withdraw popup; waits for the wallet's tiers. */
    private RecyclerView showPopup(ApiServer.User user) {
        user.answered = 9;
        user.rightAnswers = 9;
        page = AnswerIdiomNewFragmentTest.open();
        activity = page.requireActivity();
        AnswerIdiomNewFragmentTest.answer(page, "亡羊补牢");
        TxTaskDialogFragment dialog = AnswerIdiomNewFragmentTest.popup(page, TxTaskDialogFragment.class);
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
        RecyclerView list = showPopup(user);
        assertEquals("立即提现", rowButton(list, 0).getText().toString());
        TextView five = rowButton(list, 2);
        assertEquals("待提现", five.getText().toString());

        five.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.contentTv) != null);
        assertEquals("请先完成任务", dialogText(R.id.contentTv));
        assertEquals(100, user.moneyCents);
    }

    // answer-25: a touch outside the level-withdraw popup closes it as its close button does, and the quiz goes on
    @Test
    public void touchOutsideClosesThePopupAndTheQuizGoesOn() {
        ApiServer.User user = server.login("13800000038");
        showPopup(user);
        AnswerIdiomNewFragmentTest.popup(page, TxTaskDialogFragment.class).getDialog().cancel();
        AnswerIdiomNewFragmentTest.answer(page, "一心一意");
        await(() -> user.answered == 11);
    }

    // wallet verify flags: a user with no phone is checked (YiDun) before the payment, and the server stores the phone
    @Test
    public void userWithoutPhoneIsCheckedBeforePayment() {
        ApiServer.User user = server.login("13800000037");
        user.phone = "";
        user.moneyCents = 100;
        user.alipayAccount = "ali-37";
        RecyclerView list = showPopup(user);
        rowButton(list, 0).performClick();
        await(() -> user.withdraws.size() == 1);
        assertEquals("13800138000", user.phone);
    }

    // withdraw state: the wallet of a risk-controlled account has status 2: a reached tier is refused with
    // the account notice and nothing is paid
    @Test
    public void riskControlledAccountIsRefused() {
        ApiServer.User user = server.login("13800000035");
        user.moneyCents = 100;
        user.alipayAccount = "ali-35";
        user.risk = 2;
        RecyclerView list = showPopup(user);
        rowButton(list, 0).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.contentTv) != null);
        assertTrue(dialogText(R.id.contentTv).startsWith("系统检测账号状态异常，提现失败"));
        assertTrue(user.withdraws.isEmpty());
    }

    // withdraw state (status 4): a transfer to an account the catalogue names as unable to receive fails and pays nothing;
    // at the next level end the tier offers "查看原因", which shows the failure and its reason
    @Test
    public void failedTransferShowsItsReason() {
        ApiServer.User user = server.login("13800000036");
        user.moneyCents = 100;
        user.alipayAccount = "open-frozen";
        RecyclerView list = showPopup(user);
        rowButton(list, 0).performClick();
        await(() -> user.withdraws.size() == 1);
        assertEquals(100, user.moneyCents);
        TxTaskDialogFragment dialog = AnswerIdiomNewFragmentTest.popup(page, TxTaskDialogFragment.class);
        dialog.getView().findViewById(R.id.closeIv).performClick();
        user.rightAnswers = 49;
        AnswerIdiomNewFragmentTest.answer(page, "一心一意");
        await(() -> dialog.getView() != null && ((RecyclerView) dialog.getView().findViewById(R.id.taskRecyclerView)).getChildCount() > 0
                && "查看原因".contentEquals(rowButton(dialog.getView().findViewById(R.id.taskRecyclerView), 0).getText()));
        rowButton(dialog.getView().findViewById(R.id.taskRecyclerView), 0).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ruleContentTv) != null);
        assertEquals("转账失败", dialogText(R.id.titleTv));
        assertEquals("收款账户已冻结，转账失败", dialogText(R.id.ruleContentTv));
    }

    // withdraw state (status 4): a page recreated (a screen turn) while the failure reason is shown does not crash;
    // the reason dialog, which keeps no reason, closes
    @Test
    public void failReasonSurvivesRecreation() {
        ApiServer.User user = server.login("13800000039");
        user.moneyCents = 100;
        Map<String, Object> failed = new HashMap<>();
        failed.put("withdraw_id", 1);
        failed.put("withdraw_error_msg", "收款账户已冻结，转账失败");
        user.withdraws.add(failed);
        RecyclerView list = showPopup(user);
        rowButton(list, 0).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ruleContentTv) != null);
        activity.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.ruleContentTv) != null));
    }

    // answer-29: the big tier asks for the captcha first; after a big withdrawal the success dialog can only be left through "我已阅读并确认",
    // which closes the popup and opens customer service with the waiter url
    @Test
    public void bigWithdrawSuccessLeadsToCustomerService() {
        ApiServer.User user = server.login("13800000034");
        user.moneyCents = 5000;
        user.alipayAccount = "ali-34";
        user.wxOpenId = "wx-34";
        RecyclerView list = showPopup(user);
        list.scrollToPosition(3);
        await(() -> list.findViewHolderForAdapterPosition(3) != null);
        rowButton(list, 3).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.verify_btn) != null);
        assertTrue(user.withdraws.isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.verify_btn).performClick();
        await(() -> user.withdraws.size() == 1 && ShadowDialog.getLatestDialog().findViewById(R.id.stv_manual_review) != null);
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, success.findViewById(R.id.close_btn).getVisibility());
        TextView confirm = success.findViewById(R.id.stv_manual_review);
        assertEquals("我已阅读并确认", confirm.getText().toString());
        confirm.performClick();
        Intent service = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("客服反馈", service.getStringExtra("Title"));
    }
}
