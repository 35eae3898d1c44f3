/*
 * Checks that a withdrawal the server refuses reaches the wallet view model's result observer once
 * with a null value, shows the refusal text as a toast and leaves the user's balance as it was.
 * The server-side user gets ten right answers and 100 cents before the view model is made, and the
 * call is made only after the observer is attached.
 */
package com.garrilix.answer.mvvm.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class UserWalletViewModelTest {

    @Rule
    public ServerRule server = new ServerRule();

    // answer-14 rule: a transfer that fails shows its reason and hands on no result
    @Test
    public void failedTransferShowsItsReason() {
        ApiServer.User user = server.login("13600000001");
        user.rightAnswers = 10;
        user.moneyCents = 100;
        UserWalletViewModel vm = new UserWalletViewModel();
        // A one-element array serves as a counter that the observer lambda can increase, since a
        // plain local int would have to be effectively final.
        int[] answers = {0};
        vm.getWithdrawResultData().observeForever(v -> answers[0]++);
        vm.withdraw("2", "101", "1");
        // Waiting for exactly one delivery means the failure path posts a value rather than
        // staying silent, and that value is what the next line checks to be null.
        ServerRule.await(() -> answers[0] == 1);
        assertNull(vm.getWithdrawResultData().getValue());
        assertEquals("请先绑定微信", ShadowToast.getTextOfLatestToast());
        // The 100 cents set above are still there, so the refused transfer deducted nothing.
        assertEquals(100, user.moneyCents);
    }
}
