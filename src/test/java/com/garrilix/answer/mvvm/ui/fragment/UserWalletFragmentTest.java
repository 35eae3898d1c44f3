package com.garrilix.answer.mvvm.ui.fragment;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
