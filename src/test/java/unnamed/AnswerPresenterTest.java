package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilix.answer.R;
import com.garrilix.answer.fragment.AnswerIdiomNewFragment;
import com.garrilix.answer.fragment.AnswerIdiomNewFragmentTest;
import com.garrilix.common.bean.UserProfileBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.QuestionsBean;
import com.garrilix.common.event.CommonEventHub;
import com.garrilix.common.event.EventMessage;
import com.garrilix.common.utils.AppStateUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;
import testsupport.ServerRule;

/** The idiom answer page (AnswerIdiomNewFragment) and its AnswerPresenter against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AnswerPresenterTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private ApiServer.User user;
    private AnswerIdiomNewFragment page;

    @Before
    public void openPage() {
        user = rule.login("13900000011");
        user.lives = 2;
        page = ServerRule.launchFragment(AppCompatActivity.class, new AnswerIdiomNewFragment());
    }

    /** The page would stay subscribed to the app-wide EventBus, and the click throttle would keep this test's click. */
    @After
    public void closePage() {
        EventBus.getDefault().unregister(page);
        AppStateUtils.resetState();
    }

    /** The answer view the page lays over the result view (AnswerView: lives, question, input, submit, result, tasks). */
    private static String line(View answerView, int index) {
        return ((TextView) ((ViewGroup) answerView).getChildAt(index)).getText().toString();
    }

    private View answerView() {
        return ((ViewGroup) page.requireView()).getChildAt(1);
    }

    private View resultView() {
        return ((ViewGroup) page.requireView()).getChildAt(0);
    }

    private static void post(int code) {
        EventBus.getDefault().post(new EventMessage(5000, code));
    }

    // unnamed-11, unnamed-02, unnamed-01: the page lays the answer view over the result view; after the
    // LIVE reward ad one life is added and the answer page reloads with it
    @Test
    public void liveRewardAddsALifeAndReloadsThePage() {
        assertEquals(2, ((ViewGroup) page.requireView()).getChildCount());
        ServerRule.await(() -> line(answerView(), 0).equals("体力 2"));
        post(CommonEventHub.LIVE);
        ServerRule.await(() -> line(answerView(), 0).equals("体力 3"));
        assertEquals("再答对3题可开红包", line(answerView(), 4));
    }

    // unnamed-05: a pass-level red packet of a bad coefficient shows the result view and the server's error
    @Test
    public void passLevelRedPacketRefused() {
        page.onCountdown(11, false);
        post(CommonEventHub.AD_REWARD);
        ServerRule.await(() -> line(answerView(), 4).equals("系数不正确"));
        assertEquals(View.GONE, answerView().getVisibility());
        assertEquals(View.VISIBLE, resultView().getVisibility());
    }

    // answer-19, answer-20, unnamed-07: the answer page shows the server's current question; the idiom typed in
    // is judged right and the result panel offers "下一题", which reports the answer (no life lost) and shows the next question
    @Test
    public void pageAsksAQuestionAndJudgesTheAnswer() {
        ServerRule.await(() -> line(answerView(), 1).equals("第1题  一□一□"));
        ((EditText) ((ViewGroup) answerView()).getChildAt(2)).setText("一心一意");
        ((ViewGroup) answerView()).getChildAt(3).performClick();
        ServerRule.await(() -> line(answerView(), 4).startsWith("回答正确"));
        assertEquals(1, user.rightAnswers);
        assertEquals(View.VISIBLE, resultView().getVisibility());

        resultView().findViewById(R.id.toNextIv).performClick();
        ServerRule.await(() -> line(answerView(), 1).equals("第2题  三□二□"));
        assertEquals(View.VISIBLE, answerView().getVisibility());
        assertTrue(((ViewGroup) answerView()).getChildAt(3).isEnabled());
        assertEquals(2, user.lives);
    }

    // a wrong answer hides the result panel's explanation button; the right answer after it shows it again
    @Test
    public void rightAnswerAfterAWrongOneOffersTheExplanation() {
        ServerRule.await(() -> line(answerView(), 1).equals("第1题  一□一□"));
        AnswerIdiomNewFragmentTest.answer(page, "三心二意");
        ServerRule.await(() -> line(answerView(), 4).equals("回答错误"));
        AnswerIdiomNewFragmentTest.answer(page, "一心一意");
        ServerRule.await(() -> line(answerView(), 4).startsWith("回答正确"));
        assertEquals(View.VISIBLE, resultView().findViewById(R.id.toExplainIv).getVisibility());
    }

    // unnamed-06, unnamed-03, unnamed-04: a submitted answer is judged by the server and reaches both views; a right
    // answer lets the header red packet list the openable packets; the first one, opened after its video, pays gold
    @Test
    public void submittedAnswerAndRedPacketList() {
        ServerRule.await(() -> line(answerView(), 1).equals("第1题  一□一□"));
        ((EditText) ((ViewGroup) answerView()).getChildAt(2)).setText("一心一意");
        ((ViewGroup) answerView()).getChildAt(3).performClick();
        ServerRule.await(() -> line(answerView(), 4).startsWith("回答正确"));
        assertEquals(1, user.rightAnswers);
        View result = resultView();
        assertEquals("第1关", ((TextView) result.findViewById(R.id.levelTv)).getText().toString());

        AppStateUtils.resetState();
        result.findViewById(R.id.topRedPackageIv).performClick();
        ServerRule.await(() -> result.findViewById(R.id.openRedLay).getVisibility() == View.VISIBLE);
        GridView reds = result.findViewById(R.id.openRedGv);
        assertTrue(reds.getAdapter().getCount() > 1);

        long before = user.gold;
        AppStateUtils.resetState();
        reds.performItemClick(reds.getAdapter().getView(0, null, reds), 0, 0);
        ServerRule.await(() -> user.gold > before);
    }

    // unnamed-08: the quiz lists the server's daily tasks in the answer view when it starts
    @Test
    public void dailyTasksAreListed() {
        ServerRule.await(() -> line(answerView(), 5).startsWith("每日签到  +100金币"));
    }
}
