package com.garrilix.walk.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.home.fragment.NewHomeStepFragment;
import com.garrilix.walk.plays.activity.HbyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.ApiServer;
import testsupport.ServerRule;

/** Home parts the home page hands on: reward animation, single-task rows. */
@RunWith(RobolectricTestRunner.class)
public class WalkHomePartsTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private NewHomeStepFragment home() {
        ServerRule.bindStepCounter();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return (NewHomeStepFragment) activity.getSupportFragmentManager().findFragmentByTag(NewHomeStepFragment.class.getName());
    }

    // walk-07, walk-33: more cash red-envelope money on a reload of the home page plays the reward animation in a queued full-screen dialog
    @Test
    public void moneyIncreasePlaysTheRewardAnimation() {
        ApiServer.User user = rule.login("13800000071");
        NewHomeStepFragment f = home();
        ServerRule.await(() -> org.robolectric.shadows.ShadowToast.showedToast("恭喜获得50金币补贴！"));
        idle();
        user.xjhbCents += 45;
        f.getPresenter().getStepView().onRefresh();
        ServerRule.await(() -> f.getChildFragmentManager().findFragmentByTag("RewardAnimation") != null);
    }

    // walk-44: the home page's single-task section (walk/home): the lucky-red and lottery rows open their pages, the
    // red-packet-rain row opens the rain page with its address
    @Test
    public void singleTaskRowsOpenTheirPages() {
        rule.login("13800000441");
        NewHomeStepFragment f = home();
        ServerRule.await(() -> ServerRule.listRow(f.getView(), "限时红包雨") != null);
        Activity activity = f.requireActivity();
        ServerRule.listRow(f.getView(), "天天抽红包").performClick();
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra(InnerSplashActivity.EXTRA_TYPE, -1));
        ServerRule.listRow(f.getView(), "幸运大转盘").performClick();
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra(InnerSplashActivity.EXTRA_TYPE, -1));
        ServerRule.listRow(f.getView(), "限时红包雨").performClick();
        Intent rain = shadowOf(activity).getNextStartedActivity();
        assertEquals(HbyActivity.class.getName(), rain.getComponent().getClassName());
        assertEquals(rule.server().baseUrl() + "pages/hby.html", rain.getStringExtra("url"));
    }
}
