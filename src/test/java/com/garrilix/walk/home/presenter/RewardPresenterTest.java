package com.garrilix.walk.home.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.garrilix.common.utils.DateUtils;
import com.garrilix.walk.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import testsupport.ServerRule;
import unnamed.SpUtils;

/** The daily ("DP") reward card against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class RewardPresenterTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private RewardPresenter presenter;

    @After
    public void tearDown() {
        if (presenter != null) presenter.onDestroy();
    }

    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // walk-47: the offered gold is shown; watching the video pays it twice once, marks today done and reports the new gold
    @Test
    public void videoRewardPaysTwiceOncePerDay() {
        ApiServer.User user = rule.login("13800000147");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        presenter = RewardPresenter.getInstance(activity);
        String[] updated = {null};
        presenter.setListener(new unnamed.RewardListener() {
            @Override
            public void onGoldUpdated(String gold) {
                updated[0] = gold;
            }
        });
        presenter.onResume();
        TextView gold = ((com.garrilix.walk.home.view.RewardView) field(presenter, "view")).getRootView().findViewById(R.id.goldTv);
        ServerRule.await(() -> "50金币".equals(gold.getText().toString()));
        long before = user.gold;
        presenter.showAd();
        ServerRule.await(() -> "100".equals(updated[0]));
        assertEquals(before + 100, user.gold);
        assertEquals(DateUtils.getToday(), SpUtils.getString("KEY_DP_REWARD", ""));
        assertEquals("今天的奖励任务已完成！", ShadowToast.getTextOfLatestToast());
        presenter.onResume();
        ServerRule.await(() -> field(presenter, "goldData") != null);
        presenter.requestReward(false);
        ServerRule.await(() -> "今日奖励已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 100, user.gold);
    }
}
