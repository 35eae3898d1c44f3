package com.garrilix.answer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilix.answer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;
import testsupport.ServerRule;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class UserWalletFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Opens the old wallet, waits for the balance and taps the normal withdraw of the first (0.3) tier. */
    private static void withdrawFirstTier() {
        UserWalletFragment page = ServerRule.launchFragment(AppCompatActivity.class, new UserWalletFragment());
        TextView gold = page.requireView().findViewById(R.id.goldTv);
        ServerRule.await(() -> gold.getText().length() > 0);
        page.requireView().findViewById(R.id.normalTxTv).performClick();
    }

    private static String dialogText() {
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.contentTv)).getText().toString();
    }

    // answer-46: the old wallet withdraws the selected tier to WeChat in two steps (prepay, confirm)
    @Test
    public void withdrawsTheSelectedTier() {
        ApiServer.User user = server.login("13700000461");
        user.moneyCents = 100;
        user.wxOpenId = "wx-461";
        withdrawFirstTier();
        ServerRule.await(() -> !user.withdraws.isEmpty());
        assertEquals(70, user.moneyCents);
        assertTrue(dialogText().startsWith("提款申请提交成功"));
    }

    // answer-46 rule: a tier above the balance is refused with the code's message and nothing is sent
    @Test
    public void refusesATierAboveTheBalance() {
        ApiServer.User user = server.login("13700000462");
        user.wxOpenId = "wx-462";
        withdrawFirstTier();
        assertEquals("账户余额不足", dialogText());
        assertTrue(user.withdraws.isEmpty());
    }

    // answer-46 rule: the entry counter restarts on a new day, and the day's second entry shows the interstitial
    @Test
    public void secondEntryOfTheDayShowsTheAd() {
        server.login("13700000463");
        SpUtils.INSTANCE.putString("KEY_AD_USERWALLETVIEW", "20000101");
        SpUtils.INSTANCE.putInt("KEY_AD_USERWALLETVIEW_NUM", 2);
        ServerRule.launchFragment(AppCompatActivity.class, new UserWalletFragment());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, interstitials());
        ServerRule.launchFragment(AppCompatActivity.class, new UserWalletFragment());
        ServerRule.await(() -> interstitials() == 1);
    }

    /** The wallet's interstitials shown so far (the ad network logs each ad it shows). */
    private static long interstitials() {
        return org.robolectric.shadows.ShadowLog.getLogsForTag("AdNetwork").stream()
                .filter(log -> log.msg.equals("show inter-1003")).count();
    }
}
