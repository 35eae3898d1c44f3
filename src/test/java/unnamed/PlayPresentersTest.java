package unnamed;

import static org.junit.Assert.assertEquals;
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

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    private final PlayListener playListener = new PlayListener() {
        @Override
        public void onNeedLogin() {
            events.add("login");
        }

        @Override
        public void onPlayResult(LuckyRedGoBean result) {
            events.add("gold " + result.getGold());
        }
    };

    private static TextView text(ViewGroup group, int... path) {
        for (int i = 0; i < path.length - 1; i++) {
            group = (ViewGroup) group.getChildAt(path[i]);
        }
        return (TextView) group.getChildAt(path[path.length - 1]);
    }

    // unnamed-12: the lucky-red page shows today's remaining packets for the current user
    @Test
    public void luckyRedPageShowsRemaining() {
        rule.login("13800000012");
        LuckyRedPresenter presenter = new LuckyRedPresenter(activity, playListener, true);
        ViewGroup view = (ViewGroup) presenter.getContentView();
        presenter.loadData();
        ServerRule.await(() -> text(view, 0).getText().toString().equals("今日剩余4次"));
    }

    // unnamed-13: tapping the packet claims it (gold at the server, shown, handed to the host), then the page reloads
    @Test
    public void luckyRedGoClaimsAndReloads() {
        ApiServer.User user = rule.login("13800000013");
        long before = user.gold;
        LuckyRedPresenter presenter = new LuckyRedPresenter(activity, playListener, true);
        ViewGroup view = (ViewGroup) presenter.getContentView();
        presenter.loadData();
        ServerRule.await(() -> text(view, 0).length() > 0);

        text(view, 1).performClick();
        ServerRule.await(() -> text(view, 0).getText().toString().equals("今日剩余3次"));
        assertEquals("恭喜获得30金币", text(view, 2).getText().toString());
        assertEquals(before + 30, user.gold);
        assertEquals(List.of("gold 30"), events);

        ViewGroup guest = (ViewGroup) new LuckyRedPresenter(activity, playListener, false).getContentView();
        text(guest, 1).performClick();
        assertEquals("login", events.get(events.size() - 1));
    }

    // unnamed-14, unnamed-15: the wheel shows the draws left; a draw spins to the prize the server granted
    @Test
    public void circleLotteryDrawsThePrize() {
        ApiServer.User user = rule.login("13800000014");
        long before = user.gold;
        CircleLotteryPresenter presenter = new CircleLotteryPresenter(activity, false, new LotteryActionListener() {
            @Override
            public void onLotteryResult(CircleLotteryResultData result) {
                events.add("gold " + result.getGold());
            }

            @Override
            public void onClose() {
            }
        });
        ViewGroup view = (ViewGroup) presenter.getView();
        presenter.requestPageData();
        ServerRule.await(() -> text(view, 0, 1).getText().toString().equals("今日剩余3次"));

        text(view, 0, 0, 1).performClick();
        // the spin takes 3 s of animation time
        ServerRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return !events.isEmpty();
        });
        long won = user.gold - before;
        assertEquals("恭喜获得" + won + "金币", text(view, 0, 2).getText().toString());
        assertEquals(List.of("gold " + won), events);
        assertEquals("今日剩余2次", text(view, 0, 1).getText().toString());

        UserManager.getInstance().setToken("stale");
        presenter.requestResultData();
        ServerRule.await(() -> text(view, 0, 2).getText().toString().equals("登录已过期"));
        assertEquals(before + won, user.gold);
    }
}
