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
import com.garrilix.answer.dialog.IdiomGuideDialogFragment;
import com.garrilix.answer.fragment.AnswerIdiomNewFragment;
import com.garrilix.common.bean.UserProfileBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.QuestionsBean;
import com.garrilix.common.dialog.ShowRedPackDialogFragment;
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
        post(CommonEventHub.LIVE);
        ServerRule.await(() -> line(answerView(), 4).equals("再答对3题可开红包"));
        assertTrue(Integer.parseInt(line(answerView(), 0).substring(3)) > 2);
    }

    // unnamed-10, unnamed-07, unnamed-11: a task update pings the server, reports the unanswered question
    // (it costs a life) and shows the answer view again in place of the result view
    @Test
    public void taskUpdateReportsTheLastAnswer() {
        post(CommonEventHub.TASK_UPDATE);
        ServerRule.await(() -> line(answerView(), 4).equals("回答错误"));
        assertTrue(user.lives < 2);
        assertEquals(View.VISIBLE, answerView().getVisibility());
        assertEquals(View.GONE, resultView().getVisibility());
    }

    // unnamed-05: after the reward ad of the pass-level red packet, the packet of the coefficient is
    // credited and shown; a bad coefficient shows the result view and the server's error
    @Test
    public void passLevelRedPacket() {
        long before = user.gold;
        page.onCountdown(3, false);
        post(CommonEventHub.AD_REWARD);
        ServerRule.await(() -> user.gold == before + 300);
        ServerRule.await(() -> page.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShowRedPackDialogFragment));

        page.onCountdown(11, false);
        post(CommonEventHub.AD_REWARD);
        ServerRule.await(() -> line(answerView(), 4).equals("系数不正确"));
        assertEquals(View.GONE, answerView().getVisibility());
        assertEquals(View.VISIBLE, resultView().getVisibility());
    }

    private AnswerPresenter presenterWithQuestion() {
        AnswerPresenter presenter = new AnswerPresenter(page.requireActivity(), page);
        presenter.saveState(null);
        QuestionIdiomBean idiom = new QuestionIdiomBean();
        idiom.setQuestions(new QuestionsBean());
        idiom.getQuestions().setQuestion_num(1);
        idiom.setRemove_red_num(1);
        idiom.setUser_profile(new UserProfileBean());
        presenter.bindIdiom(idiom);
        return presenter;
    }

    // unnamed-06, unnamed-03: a submitted answer is judged by the server and reaches both views; a right
    // answer lets the header red packet list the openable packets
    @Test
    public void submittedAnswerAndRedPacketList() {
        AnswerPresenter presenter = presenterWithQuestion();
        View answer = presenter.getAnswerView();
        ((EditText) ((ViewGroup) answer).getChildAt(2)).setText("一心一意");
        ((ViewGroup) answer).getChildAt(3).performClick();
        ServerRule.await(() -> line(answer, 4).startsWith("回答正确"));
        assertEquals(1, user.rightAnswers);
        View result = presenter.getResultView();
        assertEquals("第1关", ((TextView) result.findViewById(R.id.levelTv)).getText().toString());

        AppStateUtils.resetState();
        result.findViewById(R.id.topRedPackageIv).performClick();
        ServerRule.await(() -> result.findViewById(R.id.openRedLay).getVisibility() == View.VISIBLE);
        GridView reds = result.findViewById(R.id.openRedGv);
        assertTrue(reds.getAdapter().getCount() > 1);
    }

    // unnamed-08: the daily tasks of the server are listed in the answer view
    @Test
    public void dailyTasksAreListed() {
        AnswerPresenter presenter = new AnswerPresenter(page.requireActivity(), page);
        presenter.loadDailyTask();
        ServerRule.await(() -> line(presenter.getAnswerView(), 5).startsWith("每日签到  +100金币"));
    }

    // unnamed-09: with the config's guide flag the server is asked; an unseen guide opens the guide dialog,
    // a recorded one is marked handled so it is not asked again
    @Test
    public void answerGuide() {
        AdConfig.config.setIs_guide("2");
        AnswerPresenter presenter = new AnswerPresenter(page.requireActivity(), page);
        presenter.checkGuide();
        ServerRule.await(() -> presenter.guideShown);
        assertTrue(page.getChildFragmentManager().findFragmentByTag("AnswerFragment") instanceof IdiomGuideDialogFragment);

        presenter.loadGuide("set");
        ServerRule.await(() -> SpUtils.getBoolean("KEY_ANSWER_GUIDE_2", false));
        assertTrue(user.guideSeen);
    }
}
