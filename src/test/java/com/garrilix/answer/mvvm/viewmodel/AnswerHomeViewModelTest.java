package com.garrilix.answer.mvvm.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrilix.common.network.Status;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class AnswerHomeViewModelTest {

    @Rule
    public ServerRule server = new ServerRule();

    // answer-05: signing up for the limited challenge moves the home from status 1 to 2; a second sign-up is refused
    @Test
    public void joinChallengeStartsIt() {
        server.login("13800000001");
        AnswerHomeViewModel vm = new AnswerHomeViewModel();
        vm.loadHome();
        ServerRule.await(() -> vm.getHomeData().getValue().getStatus() == Status.SUCCESS);
        assertEquals(1, (int) vm.getHomeData().getValue().getData().getBmCgStatus());

        vm.joinQY();
        ServerRule.await(() -> vm.getChallengeResult().getValue() != null);
        assertEquals("1", vm.getChallengeResult().getValue());
        vm.loadHome();
        ServerRule.await(() -> vm.getHomeData().getValue().getData().getBmCgStatus() == 2);
        assertTrue(vm.getHomeData().getValue().getData().getCgingInfo().getRemainingTime() > 0);
    }

    // answer-09: free energy refills the lives once a day; with full lives the claim fails
    @Test
    public void freeLivesRefillOncePerDay() {
        ApiServer.User user = server.login("13800000002");
        AnswerHomeViewModel vm = new AnswerHomeViewModel();
        int[] answers = {0};
        vm.getTakeLives().observeForever(v -> answers[0]++);
        vm.takeLivesFree();
        ServerRule.await(() -> answers[0] == 1);
        assertNull(vm.getTakeLives().getValue());

        user.lives = 0;
        vm.takeLivesFree();
        ServerRule.await(() -> vm.getTakeLives().getValue() != null);
        assertEquals(5, vm.getTakeLives().getValue().getLives());
    }

    // answer-06: the day's sign-in pays the day's gold and marks the day signed
    @Test
    public void signInMarksTheDay() {
        server.login("13800000003");
        AnswerHomeViewModel vm = new AnswerHomeViewModel();
        vm.checkWithdraw();
        ServerRule.await(() -> vm.getSignInData().getValue() != null);
        assertFalse(vm.getSignInData().getValue().signed_finish);
        vm.signIn("1");
        ServerRule.await(() -> vm.getSignInResult().getValue() != null);
        assertEquals("10", vm.getSignInResult().getValue().getGold());
        vm.checkWithdraw();
        ServerRule.await(() -> vm.getSignInData().getValue().signed_finish);
        assertEquals(1, vm.getSignInData().getValue().getDaily_gold().get(0).is_signed);
    }
}
