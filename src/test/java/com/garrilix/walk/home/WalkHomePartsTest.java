package com.garrilix.walk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.event.MoneyChangeEvent;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.home.fragment.NewHomeStepFragment;
import com.garrilix.walk.home.fragment.NewerSignInCallback;
import com.garrilix.walk.home.presenter.BindWxPresenter;
import com.garrilix.walk.plays.activity.HbyActivity;

import org.greenrobot.eventbus.EventBus;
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
import unnamed.BindView;

/** Home parts the home page hands on: reward animation, reward video, single-task rows, WeChat bind. */
@RunWith(RobolectricTestRunner.class)
public class WalkHomePartsTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private final List<Integer> rewards = new ArrayList<>();

    @org.greenrobot.eventbus.Subscribe
    public void onReward(com.garrilix.common.event.AdRewardEvent event) {
        rewards.add(event.getType());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private NewHomeStepFragment home() {
        ServerRule.bindStepCounter();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return (NewHomeStepFragment) activity.getSupportFragmentManager().findFragmentByTag(NewHomeStepFragment.class.getName());
    }

    // walk-07, walk-33: more money on the home page plays the reward animation in a queued full-screen dialog
    @Test
    public void moneyIncreasePlaysTheRewardAnimation() {
        rule.login("13800000071");
        NewHomeStepFragment f = home();
        EventBus.getDefault().post(new MoneyChangeEvent(1, 1.5, 1.0));
        idle();
        assertNotNull(f.getChildFragmentManager().findFragmentByTag("RewardAnimation"));
    }

    // walk-38: the newcomer sign-in callback plays the reward video of its position
    @Test
    public void newerSignInPlaysTheRewardVideo() {
        rule.login("13800000381");
        NewHomeStepFragment home = home();
        EventBus.getDefault().register(this);
        new NewerSignInCallback(home).invoke();
        idle();
        assertEquals(List.of(20010), rewards);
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

    // walk-49: the WeChat code is exchanged for the profile, which is bound to the current user
    @Test
    public void wechatCodeBindsTheProfile() {
        ApiServer.User user = rule.login("13800000491");
        List<String> results = new ArrayList<>();
        BindWxPresenter presenter = new BindWxPresenter(Robolectric.buildActivity(Activity.class).setup().get(), new BindView() {
            @Override
            public void onBindSuccess(WechatBean bean) {
                results.add("bound " + bean.getOpenid());
            }

            @Override
            public void showError(String msg) {
                results.add(msg);
            }
        });
        presenter.requestAccessToken(rule.server().issueWxCode("oid-0491"));
        ServerRule.await(() -> !results.isEmpty());
        assertEquals(List.of("bound oid-0491"), results);
        assertEquals("oid-0491", user.wxOpenId);
    }
}
