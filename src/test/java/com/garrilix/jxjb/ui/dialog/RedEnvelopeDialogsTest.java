package com.garrilix.jxjb.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.garrilix.b_walk_jxjb.base.NewJsInteraction;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.plays.activity.HbyActivity;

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

import unnamed.AdConfig;
import unnamed.SpUtils;

/** The result dialogs of the red-packet-rain page (HbyActivity), asked for by its page script; each answer goes back to the page. */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeDialogsTest {
    private WebView web;

    @Before
    public void setUp() {
        AdConfig.config.setAuto_jump_time(0);
        HbyActivity rain = Robolectric.buildActivity(HbyActivity.class, new Intent(ApplicationProvider.getApplicationContext(),
                HbyActivity.class).putExtra("url", "http://127.0.0.1/hby")).setup().get();
        web = (WebView) ((ViewGroup) rain.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The home page switch a dialog asks for. */
    public static class PageListener {
        final List<Integer> pages = new ArrayList<>();

        @Subscribe
        public void onPage(HomeViewPageEvent event) {
            pages.add(event.getPage());
        }
    }

    /** The page script asks for a dialog (as the rain page does through its bridge); returns the dialog shown. */
    private Dialog ask(String args) {
        ((NewJsInteraction) shadowOf(web).getJavascriptInterface("android")).callNativeWithArgs(args);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The answer the page got last. */
    private String answer() {
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    private static void click(Dialog popup, int id) {
        popup.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog popup, int id) {
        return ((TextView) popup.findViewById(id)).getText().toString();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // jxjb-10: with auto_jump_time set, the countdown "Ns自动兑换" closes and hands on at its end
    @Test
    public void coinDiffResultExchangesWhenTheCountdownEnds() {
        AdConfig.config.setAuto_jump_time(2);
        Dialog dialog = ask("{\"type\":\"coinDiff\",\"coin\":9999,\"diffCoin\":\"99.99\"}");
        idle(1);
        assertEquals("99.99", text(dialog, R.id.tvMoney));
        assertTrue(text(dialog, R.id.tvRight).endsWith("s自动兑换"));
        idle(2);
        assertFalse(dialog.isShowing());
        assertEquals("hbyResult('coinDiff',1)", answer());
    }

    // jxjb-10: the coin result closed with the back key hands nothing on when its countdown would have ended
    @Test
    public void coinResultClosedByBackHandsNothingOn() {
        AdConfig.config.setAuto_jump_time(2);
        ask("{\"type\":\"coin\",\"coin\":100,\"money\":\"0.01\"}").onBackPressed();
        idle(3);
        assertNull(answer());
    }

    // jxjb-11: short of the target the first result says "还差 … 开心收下" and counts down to a jump;
    // tapping hands on once (the countdown stops)
    @Test
    public void firstResultShortOfTargetHandsOnOnce() {
        AdConfig.config.setAuto_jump_time(3);
        Dialog dialog = ask("{\"type\":\"coinDiffFirst\",\"coin\":50,\"diffCoin\":\"9950\",\"money\":\"0.01\",\"enough\":false}");
        idle(1);
        assertEquals(List.of("还差", "9950", "金币 可提现0.01元", "开心收下"), List.of(text(dialog, R.id.stateTv),
                text(dialog, R.id.diffCoinTv), text(dialog, R.id.moneyTipTv), text(dialog, R.id.moneyChangeTv)));
        assertTrue(text(dialog, R.id.countdownTv).endsWith("s自动跳转"));
        click(dialog, R.id.moneyChangeTv);
        assertEquals("hbyResult('coinDiffFirst',1)", answer());
        web.evaluateJavascript("", null);
        idle(5);
        assertFalse(dialog.isShowing());
        assertEquals("", answer());
    }

    // jxjb-12: the 100-yuan result shows the coins; its withdraw button closes and hands on
    @Test
    public void coinFinishWithdraws() {
        Dialog dialog = ask("{\"type\":\"coinFinish\",\"coin\":1000000}");
        assertEquals("1000000", text(dialog, R.id.coinTv));
        click(dialog, R.id.withdrawTv);
        assertFalse(dialog.isShowing());
        assertEquals("hbyResult('coinFinish',1)", answer());
    }

    // jxjb-16: the re-sign-up dims the screen to 0.7; closing it answers 0, the end of its countdown 1
    @Test
    public void reSignUpReportsCloseAndAutoOpen() {
        AdConfig.config.setAuto_jump_time(2);
        Dialog dialog = ask("{\"type\":\"activityFinish\"}");
        android.view.WindowManager.LayoutParams window = dialog.getWindow().getAttributes();
        assertEquals(0.7f, window.dimAmount, 0.001f);
        assertTrue((window.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
        click(dialog, R.id.closeButton);
        assertEquals("hbyResult('activityFinish',0)", answer());
        idle(3);
        Dialog again = ask("{\"type\":\"activityFinish\"}");
        idle(1);
        assertTrue(text(again, R.id.countdownText).endsWith("S后自动开启"));
        idle(2);
        assertFalse(again.isShowing());
        assertEquals("hbyResult('activityFinish',1)", answer());
    }

    // jxjb-17: the sign-up popup hands on the stored withdraw way (WeChat 1) from its icon and 1 from the
    // first-sign text; a tap elsewhere asks for the home page and closes
    @Test
    public void rainOpenedHandsOnTheWayAndLeavesToHome() {
        SpUtils.putInt("red_sign_withdraw_type", 1);
        SpUtils.putBoolean("is_first_sign", true);
        SpUtils.putString("opened_bottom_text", "立即报名");
        Dialog dialog = ask("{\"type\":\"opened\"}");
        assertEquals("\u83b7\u5f97\u5fae\u4fe1\u6253\u6b3e\u5230\u8d26\u8d44\u683c", text(dialog, R.id.qualificationTv));
        click(dialog, R.id.withdrawIv);
        assertEquals("hbyResult('opened',1)", answer());
        web.evaluateJavascript("", null);
        click(dialog, R.id.weChatTv);
        assertEquals("hbyResult('opened',1)", answer());
        PageListener listener = new PageListener();
        EventBus.getDefault().register(listener);
        click(dialog, R.id.rootView);
        EventBus.getDefault().unregister(listener);
        assertEquals(List.of(HomeViewPageEvent.HOME_MAIN_PAGE), listener.pages);
        assertFalse(dialog.isShowing());
    }

    // jxjb-13: "only X short" shows the missing money; close answers 0, continue 1.
    @Test
    public void continueDialogShowsShortfallAndReports() {
        Dialog dialog = ask("{\"type\":\"continue\",\"money\":\"0.5\",\"enough\":false}");
        assertTrue(text(dialog, R.id.moneyDescTv).contains("0.5"));
        click(dialog, R.id.continueTv);
        assertEquals("hbyResult('continue',1)", answer());
        click(ask("{\"type\":\"continue\",\"money\":\"0.5\",\"enough\":false}"), R.id.closeIv);
        assertEquals("hbyResult('continue',0)", answer());
    }

    // jxjb-14: the ad offer answers 1 for start, 2 for skip and 0 for close.
    @Test
    public void adOfferReportsStartSkipAndClose() {
        click(ask("{\"type\":\"ad\",\"adType\":1}"), R.id.startAdTv);
        assertEquals("hbyResult('ad',1)", answer());
        click(ask("{\"type\":\"ad\",\"adType\":1}"), R.id.skipTv);
        assertEquals("hbyResult('ad',2)", answer());
        click(ask("{\"type\":\"ad\",\"adType\":0}"), R.id.closeIv);
        assertEquals("hbyResult('ad',0)", answer());
    }

    // jxjb-15: the ad-withdraw result answers 2 for withdraw and 0 for cancel.
    @Test
    public void adWithdrawResultReportsWithdrawAndCancel() {
        click(ask("{\"type\":\"adWithdraw\",\"adType\":1}"), R.id.tvWithdraw);
        assertEquals("hbyResult('adWithdraw',2)", answer());
        click(ask("{\"type\":\"adWithdraw\",\"adType\":1}"), R.id.ivCancel);
        assertEquals("hbyResult('adWithdraw',0)", answer());
    }
}
