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

import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.walk.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.AdConfig;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeDialogsTest {
    private FragmentActivity activity;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdConfig.config.setAuto_jump_time(0);
    }

    /** The home page switch a dialog asks for. */
    public static class PageListener {
        final List<Integer> pages = new ArrayList<>();

        @Subscribe
        public void onPage(HomeViewPageEvent event) {
            pages.add(event.getPage());
        }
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

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // jxjb-09: the rain's coins and their value are shown; "可兑换" closes and hands on
    @Test
    public void coinResultShowsCoinsAndExchanges() {
        RedFallResultCoinDialog dialog = new RedFallResultCoinDialog(activity, 120, "0.12", () -> record(1));
        dialog.show();
        assertEquals(List.of("120", "可兑换0.12"), List.of(text(dialog, R.id.tvCount), text(dialog, R.id.moneyChangeTv)));
        click(dialog, R.id.moneyChangeTv);
        assertFalse(dialog.isShow());
        assertEquals(List.of("1"), results);
    }

    // jxjb-10: with auto_jump_time set, the countdown "Ns自动兑换" closes and hands on at its end
    @Test
    public void coinDiffResultExchangesWhenTheCountdownEnds() {
        AdConfig.config.setAuto_jump_time(2);
        RedFallResultCoinDiffDialog dialog = new RedFallResultCoinDiffDialog(activity, 9999, "99.99", () -> record(1));
        dialog.show();
        idle(1);
        assertEquals("99.99", text(dialog, R.id.tvMoney));
        assertTrue(text(dialog, R.id.tvRight).endsWith("s自动兑换"));
        idle(2);
        assertFalse(dialog.isShow());
        assertEquals(List.of("1"), results);
    }

    // jxjb-11: short of the target the first result says "还差 … 开心收下" and counts down to a jump;
    // tapping hands on once (the countdown stops)
    @Test
    public void firstResultShortOfTargetHandsOnOnce() {
        AdConfig.config.setAuto_jump_time(3);
        RedFallResultCoinDiffFirstDialog dialog =
                new RedFallResultCoinDiffFirstDialog(activity, 50, "9950", "0.01", false, () -> record(1));
        dialog.show();
        idle(1);
        assertEquals(List.of("还差", "9950", "金币 可提现0.01元", "开心收下"), List.of(text(dialog, R.id.stateTv),
                text(dialog, R.id.diffCoinTv), text(dialog, R.id.moneyTipTv), text(dialog, R.id.moneyChangeTv)));
        assertTrue(text(dialog, R.id.countdownTv).endsWith("s自动跳转"));
        click(dialog, R.id.moneyChangeTv);
        idle(5);
        assertFalse(dialog.isShow());
        assertEquals(List.of("1"), results);
    }

    // jxjb-12: the 100-yuan result shows the coins; its withdraw button closes and hands on
    @Test
    public void coinFinishWithdraws() {
        RedFallResultCoinFinishDialog dialog = new RedFallResultCoinFinishDialog(activity, 1000000, () -> record(1));
        dialog.show();
        assertEquals("1000000", text(dialog, R.id.coinTv));
        click(dialog, R.id.withdrawTv);
        assertFalse(dialog.isShow());
        assertEquals(List.of("1"), results);
    }

    // jxjb-16: the re-sign-up dims the screen to 0.7; closing it reports 0, the end of its countdown 1
    @Test
    public void reSignUpReportsCloseAndAutoOpen() {
        AdConfig.config.setAuto_jump_time(2);
        RedActivityFinishDialog dialog = new RedActivityFinishDialog(activity, this::record);
        dialog.show();
        android.view.WindowManager.LayoutParams window = dialog.getPopupDialog().getWindow().getAttributes();
        assertEquals(0.7f, window.dimAmount, 0.001f);
        assertTrue((window.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
        click(dialog, R.id.closeButton);
        idle(3);
        RedActivityFinishDialog again = new RedActivityFinishDialog(activity, this::record);
        again.show();
        idle(1);
        assertTrue(text(again, R.id.countdownText).endsWith("S后自动开启"));
        idle(2);
        assertFalse(again.isShow());
        assertEquals(List.of("0", "1"), results);
    }

    // jxjb-17: the sign-up popup hands on the stored withdraw way (WeChat 1) from its icon and 1 from the
    // first-sign text; a tap elsewhere asks for the home page and closes
    @Test
    public void rainOpenedHandsOnTheWayAndLeavesToHome() {
        SpUtils.putInt("red_sign_withdraw_type", 1);
        SpUtils.putBoolean("is_first_sign", true);
        SpUtils.putString("opened_bottom_text", "立即报名");
        RedEnvelopRainOpenedDialog dialog = new RedEnvelopRainOpenedDialog(activity, this::record);
        dialog.show();
        assertEquals("\u83b7\u5f97\u5fae\u4fe1\u6253\u6b3e\u5230\u8d26\u8d44\u683c", text(dialog, R.id.qualificationTv));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.weChatTv).getVisibility());
        click(dialog, R.id.withdrawIv);
        click(dialog, R.id.weChatTv);
        PageListener listener = new PageListener();
        EventBus.getDefault().register(listener);
        click(dialog, R.id.rootView);
        EventBus.getDefault().unregister(listener);
        assertEquals(List.of(HomeViewPageEvent.HOME_MAIN_PAGE), listener.pages);
        assertFalse(dialog.isShow());
        assertEquals(List.of("1", "1"), results);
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
