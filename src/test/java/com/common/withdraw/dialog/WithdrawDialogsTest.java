package com.common.withdraw.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.common.withdraw.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class WithdrawDialogsTest {
    private FragmentActivity activity;
    private final List<Integer> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private Unit record(int type) {
        results.add(type);
        return Unit.INSTANCE;
    }

    private static String text(View popup, int id) {
        return ((TextView) popup.findViewById(id)).getText().toString();
    }

    private static void click(View popup, int id) {
        popup.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // jxjb-42: the pay-bind prompt names the unbound account; "立即绑定" reports the type, the other button cancels.
    @Test
    public void payBindDialogReportsTypeOnConfirmAndCancelsOnCancel() {
        boolean[] cancelled = {false};
        PayBindDialog dialog = new PayBindDialog(activity, 2, this::record, () -> {
            cancelled[0] = true;
            return Unit.INSTANCE;
        });
        dialog.show();
        assertEquals("支付宝打款失败", text(dialog, R.id.tvTitle));
        click(dialog, R.id.btnConfirm);
        assertEquals(List.of(2), results);
        assertFalse(dialog.isShow());
        dialog.show();
        click(dialog, R.id.btnCancel);
        assertTrue(cancelled[0]);
    }

    // jxjb-46: the success popup shows the amount and the new task, and reports 0 for close and 1 for confirm.
    @Test
    public void successDialogShowsMoneyAndReportsButtons() {
        WithdrawSuccessNewDialog dialog = new WithdrawSuccessNewDialog(activity, 0.5f, 2, "提现成功", "再看1个视频", this::record);
        dialog.show();
        assertEquals("+0.5", text(dialog, R.id.moneyTv));
        assertEquals("收到一个新的提现任务\n再看1个视频", text(dialog, R.id.tvContent));
        click(dialog, R.id.btnConfirm);
        dialog.show();
        click(dialog, R.id.btnCancel);
        assertEquals(List.of(1, 0), results);
    }

    // jxjb-47: Alipay is preselected (2); picking WeChat and confirming reports 1; cancel reports 0.
    @Test
    public void selectPayTypeDefaultsToAlipayAndSwitchesToWechat() {
        WithdrawSelectPayTypeDialog dialog = new WithdrawSelectPayTypeDialog(activity, 1.0, this::record);
        dialog.show();
        assertTrue(dialog.findViewById(R.id.zfbOption).isSelected());
        click(dialog, R.id.confirmButton);
        dialog.show();
        click(dialog, R.id.wxOption);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.wxAccountView).getVisibility());
        click(dialog, R.id.confirmButton);
        dialog.show();
        click(dialog, R.id.cancelButton);
        assertEquals(List.of(2, 1, 0), results);
    }

    // jxjb-48: type 0 is the "balance too low" tip, any other the "no withdrawals left" tip; both buttons report 0.
    @Test
    public void tipDialogTitlesByTypeAndBothButtonsReportZero() {
        WithdrawTipDialog low = new WithdrawTipDialog(activity, 0, this::record);
        low.show();
        assertEquals("账户红包余额不足", text(low, R.id.titleTv));
        click(low, R.id.btnConfirm);
        WithdrawTipDialog count = new WithdrawTipDialog(activity, 1, this::record);
        count.show();
        assertEquals("可提现次数不足", text(count, R.id.titleTv));
        click(count, R.id.btnCancel);
        assertEquals(List.of(0, 0), results);
    }
}
