/*
 * Checks two data-binding behaviours on real fragments: a click throttle on the wallet's
 * withdraw-record link, and the visibility of a target's reminder rows, which follows its
 * checkbox. Both fragments are launched in a plain AppCompatActivity through ServerRule, and the
 * clicks and main-looper runs are driven by hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment;
import com.garrilix.b_walk_jxjb.databinding.FragmentToolTargetClockDetailBinding;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetClockDetailFragment;
import com.garrilix.common.app.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingAdapter2Test {

    @Rule
    public ServerRule rule = new ServerRule();

    // unnamed-35: the wallet's withdraw-record link opens its page once for a double tap, again after the interval
    @Test
    public void doubleTapOpensOnce() {
        rule.login("13900000035");
        UserWalletFragment wallet = ServerRule.launchFragment(AppCompatActivity.class, new UserWalletFragment());
        View link = wallet.getMDatabind().tvWithdrawDetail;
        link.performClick();
        link.performClick();
        // Each getNextStartedActivity call takes one intent off the queue. The two taps started
        // one activity, not two.
        assertNotNull(shadowOf(AppConfig.instance).getNextStartedActivity());
        assertNull(shadowOf(AppConfig.instance).getNextStartedActivity());
        // Moving the main-looper clock 1 s forward passes the throttle interval, so the next tap
        // starts the page again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        link.performClick();
        assertNotNull(shadowOf(AppConfig.instance).getNextStartedActivity());
    }

    // unnamed-36: the reminder rows of a target show only while its reminder box is ticked
    @Test
    public void reminderRowsFollowTheBox() {
        ToolTargetClockDetailFragment detail = ServerRule.launchFragment(AppCompatActivity.class, new ToolTargetClockDetailFragment());
        FragmentToolTargetClockDetailBinding b = detail.getMDatabind();
        // The box starts unticked, so the reminder rows are hidden.
        assertEquals(View.GONE, b.textTitle.getVisibility());
        b.checkBox.performClick();
        // Runs the main looper so the bound visibility change is applied before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, b.textTitle.getVisibility());
        assertEquals(View.VISIBLE, b.divider.getVisibility());
        // A second click unticks the box, and the rows must hide again.
        b.checkBox.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, b.textTitle.getVisibility());
    }
}
