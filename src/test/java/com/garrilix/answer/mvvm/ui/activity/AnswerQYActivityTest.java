/*
 * Runs the quiz page hosted by AnswerQYActivity under Robolectric against the test server from
 * ServerRule. Each test logs in a user and sets that user's state on the server (join time, lives,
 * question and ask time) before the activity is built, so the first load already sees it. The test
 * then waits for the fragment's question, taps answer keys by their text, and clicks submit.
 * Results are checked by polling the server's user counters and the page's views; the settings
 * test also reads a SpUtils flag and the intent the page starts.
 */
package com.garrilix.answer.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment;
import com.garrilix.common.webview.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;
import unnamed.SpUtils;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class AnswerQYActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * setup() takes the activity through create, start and resume, so its fragment is attached
     * under android.R.id.content; the question then arrives from the server, so the helper polls
     * until getQuestionBean() is non-null before any view is used.
     */
    private AnswerQYFragment open() {
        AnswerQYActivity activity = Robolectric.buildActivity(AnswerQYActivity.class).setup().get();
        AnswerQYFragment page = (AnswerQYFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ServerRule.await(() -> page.getQuestionBean() != null);
        return page;
    }

    /**
     * Scans the key beans in adapter order and clicks the first key that is not used yet and has
     * the text, so two calls with the same character press two different keys; if none matches,
     * the AssertionError names the text and fails the test.
     */
    private void tap(AnswerQYFragment page, String text) {
        RecyclerView keys = page.requireView().findViewById(R.id.rv_option_layout);
        for (int i = 0; i < page.getKeyBeans().size(); i++) {
            if (!page.getKeyBeans().get(i).getUsed() && page.getKeyBeans().get(i).getText().equals(text)) {
                keys.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no key " + text);
    }

    // answer-45: the 千元闯关 page fills the blanks from the keys; a right answer passes the level
    @Test
    public void rightAnswerPassesTheLevel() {
        ApiServer.User user = server.login("13500000045");
        // The join time is set to the current time on the server before the page opens, because
        // open() loads the question at once.
        user.qyJoinedAt = System.currentTimeMillis();
        AnswerQYFragment page = open();
        TextView subject = page.requireView().findViewById(R.id.text_subject);
        assertEquals("□心□意", subject.getText().toString());
        tap(page, "一");
        tap(page, "一");
        page.requireView().findViewById(R.id.text_submit).performClick();
        // Both conditions are needed: the server count shows the answer was judged right, and a
        // subject starting with "三" shows the next question has replaced "□心□意".
        ServerRule.await(() -> user.rightAnswers == 1 && subject.getText().toString().startsWith("三"));
        assertTrue(((TextView) page.requireView().findViewById(R.id.text_answer_count)).getText().toString().startsWith("已闯1/"));
    }

    // answer-45: a wrong answer costs a life and empties the filled blanks for a new try
    @Test
    public void wrongAnswerEmptiesTheBlanks() {
        ApiServer.User user = server.login("13500000048");
        user.qyJoinedAt = System.currentTimeMillis();
        AnswerQYFragment page = open();
        tap(page, "三");
        tap(page, "二");
        page.requireView().findViewById(R.id.text_submit).performClick();
        // A re-enabled submit view marks the end of the wrong-answer handling; the blanks of
        // "□心□意" sit at slots 0 and 2, which are checked to be empty again.
        ServerRule.await(() -> user.answered == 1 && page.requireView().findViewById(R.id.text_submit).isEnabled());
        RecyclerView slots = page.requireView().findViewById(R.id.rv_answer_layout);
        assertEquals("□", ((TextView) slots.getChildAt(0)).getText().toString());
        assertEquals("□", ((TextView) slots.getChildAt(2)).getText().toString());
    }

    // answer-45: out of lives, the keys stay usable only while the question's answer time lasts
    @Test
    public void noLivesAndNoAnswerTimeDisablesTheKeys() {
        ApiServer.User user = server.login("13500000046");
        user.qyJoinedAt = System.currentTimeMillis();
        user.lives = 0;
        // With question "1" asked 60_000 ms (60 s) before the page loads and zero lives, the
        // answer time counts as used up, so the keys are expected to load disabled.
        user.qyQid = "1";
        user.qyAskedAt = System.currentTimeMillis() - 60_000;
        AnswerQYFragment page = open();
        RecyclerView keys = page.requireView().findViewById(R.id.rv_option_layout);
        // Waits until all 8 keys are laid out, so getChildAt(0) is a bound key view and not null.
        ServerRule.await(() -> keys.getChildCount() == 8);
        assertFalse(page.getKeyBeans().get(0).getKeyEnable());
        assertFalse(keys.getChildAt(0).isEnabled());
    }

    // answer-42: the page's settings dialog switches the answer music and opens the activity rules
    @Test
    public void setupDialogSwitchesMusicAndOpensRules() {
        ApiServer.User user = server.login("13500000047");
        user.qyJoinedAt = System.currentTimeMillis();
        AnswerQYFragment page = open();
        // the home data is set to "loading" first; the rules link comes with the loaded data
        ServerRule.await(() -> page.mViewModel.getHomeData().getValue() != null && page.mViewModel.getHomeData().getValue().data != null);
        page.requireView().findViewById(R.id.tv_setup).performClick();
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The flag is read with default true, so false after one tap means the music setting went
        // from its default of on to off.
        dialog.findViewById(R.id.iv_music).performClick();
        assertFalse(SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true));
        dialog.findViewById(R.id.tv_rules).performClick();
        Intent rules = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
        // The rules link comes from the loaded home data awaited above; only the end of the URL is
        // checked, so any host passes.
        assertTrue(rules.getStringExtra("web_url").endsWith("pages/answer_rules.html"));
    }
}
