package com.garrilix.answer.mvvm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilix.answer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class AnswerHomeFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    private static String text(AnswerHomeFragment page, int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    // answer-01: the challenge home shows the server's lives, withdraw limit and the sign-up text of status 1
    @Test
    public void showsTheHome() {
        ApiServer.User user = server.login("13700000001");
        user.lives = 3;
        AnswerHomeFragment page = ServerRule.launchFragment(AppCompatActivity.class, new AnswerHomeFragment());
        ServerRule.await(() -> text(page, R.id.tv_lives).length() > 0);
        assertEquals("3", text(page, R.id.tv_lives));
        assertEquals("¥0.30", text(page, R.id.tv_withdrawal_limit));
        assertTrue(text(page, R.id.tv_notice_info).contains("报名闯关"));
    }
}
