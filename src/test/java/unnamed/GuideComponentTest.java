/*
 * Checks that a level's end opens the level-withdraw popup with its withdraw-tier guide tip shown
 * once. The test sets up the user and the guide flag before the page opens, answers one idiom,
 * then polls the popup's view until the tip text appears.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.answer.dialog.TxTaskDialogFragment;
import com.garrilix.answer.fragment.AnswerIdiomNewFragment;
import com.garrilix.answer.fragment.AnswerIdiomNewFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import server.ApiServer;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class GuideComponentTest {

    @Rule
    public ServerRule server = new ServerRule();

    // the withdraw-tier guide of the level-withdraw popup that a level's end opens (is_guide with "3"): its tip
    // is shown over the first reached tier once
    @Test
    public void reachedTierGetsTheGuideTip() {
        ApiServer.User user = server.login("13800000091");
        user.moneyCents = 100;
        // With 9 answered and 9 right, the answer given below is the tenth. The test relies on
        // that answer ending the level so the popup opens.
        user.answered = 9;
        user.rightAnswers = 9;
        // ServerRule resets the app's static config before each test, so the guide flag must be
        // set here, after that reset and before the page opens.
        AdConfig.config.setIs_guide("3");
        AnswerIdiomNewFragment page = AnswerIdiomNewFragmentTest.open();
        AnswerIdiomNewFragmentTest.answer(page, "亡羊补牢");
        TxTaskDialogFragment dialog = AnswerIdiomNewFragmentTest.popup(page, TxTaskDialogFragment.class);
        ArrayList<View> tips = new ArrayList<>();
        // The dialog's view may not exist yet on early polls. The list is cleared on each pass so
        // that matches from an earlier pass are not counted again.
        ServerRule.await(() -> {
            tips.clear();
            if (dialog.getView() != null) {
                dialog.getView().findViewsWithText(tips, "点这里，马上提现", View.FIND_VIEWS_WITH_TEXT);
            }
            return !tips.isEmpty();
        });
        // Exactly one match: the tip sits over the first reached tier only.
        assertEquals(1, tips.size());
    }
}
