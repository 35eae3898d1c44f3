package com.garrilix.answer.mvvm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.common.event.CommonEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class AnswerWinHomeFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    // answer-44: the pass home shows the challenge progress with its countdown and the level tiers;
    // a withdraw-way event from its callback reaches the view model
    @Test
    public void showsProgressTiersAndTakesTheWithdrawWay() {
        ApiServer.User user = server.login("13500000001");
        user.qyJoinedAt = System.currentTimeMillis();
        user.rightAnswers = 12;
        AnswerWinHomeFragment page = ServerRule.launchFragment(AppCompatActivity.class, new AnswerWinHomeFragment());
        RecyclerView list = page.requireView().findViewById(R.id.rv_pass_list);
        // the home data and the tier list come from two separate calls, answered in either order
        ServerRule.await(() -> page.mViewModel.getHomeData().getValue() != null && list.getChildCount() == 3);
        assertTrue(((TextView) page.requireView().findViewById(R.id.tv_description)).getText().toString().startsWith("已闯12关"));
        assertTrue(((TextView) page.requireView().findViewById(R.id.tv_pass_progress_rent_time)).getText().toString().startsWith("剩余时间"));
        assertEquals(12, page.mDatabind.tpbPassProgressbar.getProgress());

        new AnswerWinHomeEventCallback(page).invoke(new CommonEvent(2, "1000", null));
        assertEquals("1000", page.mViewModel.getAccountNumber().getValue());
    }

    // answer-44: "bind now" in the pay-bind dialog with Alipay goes through the Alipay authorization
    // to the server bind
    @Test
    public void payBindCallbackBindsAlipay() {
        ApiServer.User user = server.login("13500000002");
        AnswerWinHomeFragment page = ServerRule.launchFragment(AppCompatActivity.class, new AnswerWinHomeFragment());
        new AnswerWinHomePayBindCallback(2, page).invoke(0);
        ServerRule.await(() -> page.mViewModel.getAliBindStatus().getValue() != null);
        assertEquals(Boolean.TRUE, page.mViewModel.getAliBindStatus().getValue());
        assertFalse(user.alipayAccount.isEmpty());
    }
}
