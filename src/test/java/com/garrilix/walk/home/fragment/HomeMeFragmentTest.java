package com.garrilix.walk.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.HomeMeFeatures;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.activity.UserSettingActivity;
import com.garrilix.walk.sleep.ui.SleepRecordActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.ApiServer;
import testsupport.ServerRule;
import unnamed.SpUtils;

/** The "我的" tab of HomeActivity: HomePresenter builds HomeMeView, which loads the page from the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomeMeFragmentTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private HomeActivity home;

    @org.junit.Before
    public void stepCounter() {
        ServerRule.bindStepCounter();
    }

    /** Runs the main looper, advancing its clock (the page loads 200 ms after it is built), until the condition holds. */
    private static void await(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 60 s");
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** Checks the tab titled 我的. */
    private void openMeTab() {
        RadioGroup tabs = home.findViewById(R.id.home_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("我的".contentEquals(((TextView) tabs.getChildAt(i)).getText())) tabs.check(tabs.getChildAt(i).getId());
        }
    }

    private RecyclerView meList() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        openMeTab();
        View page = home.getSupportFragmentManager().findFragmentByTag(HomeMeFragment.class.getName()).getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    // walk-45: the me tab shows the user's gold and the five fixed features; the others go to the settings page
    @Test
    public void meTabShowsUserAndKeepsFiveFeatures() {
        ApiServer.User user = rule.login("13800000451");
        user.gold = 777;
        RecyclerView list = meList();
        // with today's 50-gold subsidy, which the home tab (opened first) takes
        await(() -> {
            list.layout(0, 0, 1000, 3000);
            return "金币：827".equals(text(list, 0, R.id.me_gold_tv));
        });
        assertEquals(1 + 1 + 5, list.getAdapter().getItemCount());
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.me_setting_tv).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(UserSettingActivity.class.getName(), settings.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<HomeMeFeatures.DataBean.ListBean> moved = (List<HomeMeFeatures.DataBean.ListBean>) settings.getSerializableExtra("HomeMeFeaturesList");
        assertEquals(1, moved.size());
        assertEquals("常见问题", moved.get(0).getText());
    }

    // walk-45: a gold update redraws the header with the stored gold; the sleep button opens the sleep record page
    @Test
    public void goldUpdateRedrawsHeaderAndSleepOpens() {
        rule.login("13800000452");
        RecyclerView list = meList();
        await(() -> org.robolectric.shadows.ShadowToast.showedToast("恭喜获得50金币补贴！")); // the home tab's subsidy, before this update
        SpUtils.put("KEY_USER_GOLD", "1500");
        EventBus.getDefault().post(new GoldUpdateEvent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.layout(0, 0, 1000, 3000);
        assertEquals("金币：1500", text(list, 0, R.id.me_gold_tv));
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.me_sleep_tv).performClick();
        assertEquals(SleepRecordActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // walk-45 (error path): with nobody logged in the server refuses the page and the empty view shows
    @Test
    public void refusedPageShowsTheEmptyView() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        openMeTab();
        View page = home.getSupportFragmentManager().findFragmentByTag(HomeMeFragment.class.getName()).getView();
        await(() -> page.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }
}
