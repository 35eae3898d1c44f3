package com.garrilix.answer.mvvm.ui.fragment;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class UserWalletFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    // answer-13: the withdraw centre shows the balance, the level-withdraw title and its tiers
    @Test
    public void showsBalanceAndLevelTiers() {
        ApiServer.User user = server.login("13700000013");
        user.moneyCents = 150;
        UserWalletFragment page = ServerRule.launchFragment(AppCompatActivity.class, new UserWalletFragment());
        ServerRule.await(() -> page.mDatabind.rvTask.getAdapter().getItemCount() == 3);
        assertEquals("1.50", page.mDatabind.tvTitle.getText().toString());
        assertEquals("闯关提现", page.mDatabind.tvChallengeWithdrawTitle.getText().toString());
    }

    /** Opens the withdraw centre and taps the first tier's button, a tier still to be answered. */
    private static void tapFirstTier() {
        UserWalletFragment page = ServerRule.launchFragment(AppCompatActivity.class, new UserWalletFragment());
        ServerRule.await(() -> page.mDatabind.rvTask.getChildCount() == 3);
        page.mDatabind.rvTask.getChildAt(0).findViewById(com.garrilix.answer.R.id.stv_status_btn).performClick();
    }

    private static android.view.View inDialog(int id) {
        ServerRule.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(id) != null));
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(id) != null).findFirst().get().findViewById(id);
    }

    // answer-15: before the sign-up a tier to be answered offers the limited challenge; "立即参与" signs the user up
    @Test
    public void tierToAnswerOffersTheChallengeSignUp() {
        ApiServer.User user = server.login("13700000015");
        tapFirstTier();
        inDialog(com.garrilix.answer.R.id.tvAction).performClick();
        ServerRule.await(() -> user.qyJoinedAt > 0);
    }

    // answer-16: out of lives, a tier to be answered offers free energy; taking it refills the lives
    @Test
    public void tierToAnswerWithoutLivesOffersFreeEnergy() {
        ApiServer.User user = server.login("13700000016");
        user.qyJoinedAt = 1;
        user.lives = 0;
        tapFirstTier();
        inDialog(com.garrilix.answer.R.id.tvFreeReceive).performClick();
        ServerRule.await(() -> user.lives == 5);
    }
}
