package com.garrilix.jxjb.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.walk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeDialogsTest {
    private FragmentActivity activity;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private Unit record(int result) {
        results.add("" + result);
        return Unit.INSTANCE;
    }

    private Unit record(int type, int result) {
        results.add(type + ":" + result);
        return Unit.INSTANCE;
    }

    private static void click(View popup, int id) {
        popup.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View popup, int id) {
        return ((TextView) popup.findViewById(id)).getText().toString();
    }

    // jxjb-08: confirming the red-packet withdrawal reports 1, cancelling 0; each closes the dialog.
    @Test
    public void redWithdrawConfirmsAndCancels() {
        RedWithdrawDialog dialog = new RedWithdrawDialog(activity, 2, this::record);
        dialog.show();
        click(dialog, R.id.ensureTv);
        assertFalse(dialog.isShow());
        dialog.show();
        click(dialog, R.id.cancelTv);
        assertEquals(List.of("1", "0"), results);
    }

    // jxjb-13: "only X short" shows the missing money; close reports 0, continue 1.
    @Test
    public void continueDialogShowsShortfallAndReports() {
        RedFallResultContinueDialog dialog = new RedFallResultContinueDialog(activity, "0.5", false, this::record);
        dialog.show();
        assertTrue(text(dialog, R.id.moneyDescTv).contains("0.5"));
        click(dialog, R.id.continueTv);
        dialog.show();
        click(dialog, R.id.closeIv);
        assertEquals(List.of("1", "0"), results);
    }

    // jxjb-14: the ad offer reports its type with 1 for start, 2 for skip and 0 for close.
    @Test
    public void adOfferReportsStartSkipAndClose() {
        RedFallResultAdDialog start = new RedFallResultAdDialog(activity, 1, this::record);
        start.show();
        click(start, R.id.startAdTv);
        RedFallResultAdDialog skip = new RedFallResultAdDialog(activity, 1, this::record);
        skip.show();
        click(skip, R.id.skipTv);
        RedFallResultAdDialog close = new RedFallResultAdDialog(activity, 0, this::record);
        close.show();
        click(close, R.id.closeIv);
        assertEquals(List.of("1:1", "1:2", "0:0"), results);
    }

    // jxjb-15: the ad-withdraw result reports 2 for withdraw and 0 for cancel.
    @Test
    public void adWithdrawResultReportsWithdrawAndCancel() {
        RedFallResultAdWithdrawDialog withdraw = new RedFallResultAdWithdrawDialog(activity, 1, this::record);
        withdraw.show();
        click(withdraw, R.id.tvWithdraw);
        RedFallResultAdWithdrawDialog cancel = new RedFallResultAdWithdrawDialog(activity, 1, this::record);
        cancel.show();
        click(cancel, R.id.ivCancel);
        assertEquals(List.of("1:2", "1:0"), results);
    }

    // jxjb-25: with calendar permission "open" reports 1 at once; closing reports 0.
    @Test
    public void remindMeReportsOpenWithPermissionAndClose() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        RemindMeDialog.Companion.show(activity, this::record);
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.openTv);
        RemindMeDialog.Companion.show(activity, this::record);
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.closeIv);
        assertEquals(List.of("1", "0"), results);
    }

    // jxjb-39: the account-abnormal tip (type 8) cannot be closed with the icon; its "退出App" button leaves the app.
    @Test
    public void accountAbnormalTipExitsApp() {
        WithdrawTipDialog dialog = new WithdrawTipDialog(activity, 8, "", this::record);
        dialog.show();
        assertEquals("系统检测账号状态异常", text(dialog, R.id.tv_msg));
        click(dialog, R.id.ivClose);
        assertTrue(dialog.isShow());
        assertEquals("退出App", text(dialog, R.id.three_bei_btn));
        click(dialog, R.id.three_bei_btn);
        assertFalse(dialog.isShow());
        assertEquals(List.of("1"), results);
        assertTrue(activity.isFinishing());
    }

    // Any other tip type is the success notice; its button closes it.
    @Test
    public void otherTipTypesShowSuccessAndClose() {
        WithdrawTipDialog dialog = new WithdrawTipDialog(activity, 0, "", this::record);
        dialog.show();
        assertEquals("提交成功", text(dialog, R.id.tv_msg));
        click(dialog, R.id.three_bei_btn);
        assertFalse(dialog.isShow());
    }
}
