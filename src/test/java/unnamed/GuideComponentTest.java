package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.answer.dialog.TxTaskDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class GuideComponentTest {

    @Rule
    public ServerRule server = new ServerRule();

    // the withdraw-tier guide of the level-withdraw popup (is_guide with "3"): its tip is shown over the
    // first reached tier once
    @Test
    public void reachedTierGetsTheGuideTip() {
        server.login("13800000091").moneyCents = 100;
        AdConfig.config.setIs_guide("3");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TxTaskDialogFragment dialog = TxTaskDialogFragment.newInstance();
        dialog.showWithGuide(activity.getSupportFragmentManager(), "TxTaskDialog", true);
        ArrayList<View> tips = new ArrayList<>();
        ServerRule.await(() -> {
            tips.clear();
            if (dialog.getView() != null) {
                dialog.getView().findViewsWithText(tips, "点这里，马上提现", View.FIND_VIEWS_WITH_TEXT);
            }
            return !tips.isEmpty();
        });
        assertEquals(1, tips.size());
    }
}
