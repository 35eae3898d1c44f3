/*
 * Drives two play pages of the home task list, the lucky red packet and the lottery wheel, against
 * the server replacement. Each test logs a user in, opens InnerSplashActivity with a play type,
 * waits for the server's counts to show, taps, then checks both the page text and the gold the
 * server recorded. Views are reached by child-index paths, so the tests depend on how the page
 * layout is nested.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilix.common.bean.walk.CircleLotteryResultData;
import com.garrilix.common.bean.walk.LuckyRedGoBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class PlayPresentersTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** The play page the home's task list opens (InnerSplashActivity) with this play type, as its content view. */
    private static ViewGroup open(int type) {
        android.content.Intent intent = new android.content.Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(),
                com.garrilix.walk.home.activity.InnerSplashActivity.class).putExtra(com.garrilix.walk.home.activity.InnerSplashActivity.EXTRA_TYPE, type);
        // setup() runs the activity to resumed, so its content view exists when it is returned.
        Activity page = Robolectric.buildActivity(com.garrilix.walk.home.activity.InnerSplashActivity.class, intent).setup().get();
        return (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Each index but the last picks a nested ViewGroup, and the last picks the TextView. For
     * example, (0, 0, 1) is child 1 of child 0 of child 0 of group.
     */
    private static TextView text(ViewGroup group, int... path) {
        for (int i = 0; i < path.length - 1; i++) {
            group = (ViewGroup) group.getChildAt(path[i]);
        }
        return (TextView) group.getChildAt(path[path.length - 1]);
    }

    // unnamed-12, unnamed-13: the lucky-red page shows today's remaining packets; tapping the packet claims it (gold at
    // the server, shown), then the page reloads
    @Test
    public void luckyRedGoClaimsAndReloads() {
        ApiServer.User user = rule.login("13800000013");
        // Gold is read before the page opens, so the claim can be checked as exactly 30 more.
        long before = user.gold;
        ViewGroup view = open(3);
        ServerRule.await(() -> text(view, 0).getText().toString().equals("今日剩余4次"));
        text(view, 1).performClick();
        ServerRule.await(() -> text(view, 0).getText().toString().equals("今日剩余3次"));
        assertEquals("恭喜获得30金币", text(view, 2).getText().toString());
        assertEquals(before + 30, user.gold);
    }

    // unnamed-14, unnamed-15: the wheel shows the draws left; a draw spins to the prize the server granted
    @Test
    public void circleLotteryDrawsThePrize() {
        ApiServer.User user = rule.login("13800000014");
        long before = user.gold;
        ViewGroup view = open(2);
        ServerRule.await(() -> text(view, 0, 1).getText().toString().equals("今日剩余3次"));

        text(view, 0, 0, 1).performClick();
        // the spin takes 3 s of animation time
        ServerRule.await(() -> {
            // idle() alone runs only tasks due at the current looper clock. Advancing the clock
            // 200 ms per poll lets the 3 s spin finish after about 15 polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return text(view, 0, 2).getText().toString().startsWith("恭喜获得");
        });
        // The prize is whatever the server granted, so the expected text is built from the gold
        // difference.
        long won = user.gold - before;
        assertEquals("恭喜获得" + won + "金币", text(view, 0, 2).getText().toString());
        assertTrue(won > 0);
        assertEquals("今日剩余2次", text(view, 0, 1).getText().toString());

        // A token the server does not know makes the next draw fail with the login-expired
        // message.
        UserManager.getInstance().setToken("stale");
        // Without this reset, the click guard would drop this click as a repeat of the earlier
        // draw.
        com.garrilix.common.utils.AppStateUtils.resetState();
        text(view, 0, 0, 1).performClick();
        ServerRule.await(() -> text(view, 0, 2).getText().toString().equals("登录已过期"));
        // The failed draw leaves the server-side gold unchanged.
        assertEquals(before + won, user.gold);
    }
}
