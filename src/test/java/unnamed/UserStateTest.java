/*
 * Checks that the zero-threshold red packet popup delays its close when the wrong-click switch is
 * on and the server's user state is 111. No ServerRule is used here: the static config is set
 * directly and the popup is shown in a bare FragmentActivity.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.walk.R;
import com.garrilix.walk.dialog.NewLmkHongbaoDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UserStateTest {

    // with the wrong-click switch on, a user of server state 111 sees the zero-threshold red packet
    // stay 1.5 s after tapping close
    @Test
    public void stateDelaysTheClose() {
        AdConfig.config.setXxlWrongClickSwitch(1);
        AdConfig.config.setUser_state(111);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewLmkHongbaoDialogFragment dialog = NewLmkHongbaoDialogFragment.Companion.create();
        dialog.showRewardPopup(activity.getSupportFragmentManager(), "lmk", "7", 1, 60_000L);
        // Runs the pending show transaction, so getDialog() below returns the shown dialog.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getDialog().findViewById(R.id.closeIv).performClick();
        // At 1000 ms the popup is still added. A further 600 ms makes 1600 ms, past the 1.5 s
        // delay, so the close has run by the second check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(dialog.isAdded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(dialog.isAdded());
    }
}
