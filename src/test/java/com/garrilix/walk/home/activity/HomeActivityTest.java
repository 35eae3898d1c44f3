package com.garrilix.walk.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.garrilix.common.app.AppConfig;
import com.garrilix.walk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private org.robolectric.android.controller.ActivityController<HomeActivity> controller;

    private HomeActivity start(Intent intent) {
        testsupport.ServerRule.bindStepCounter();
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        return controller.get();
    }

    @org.junit.After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    // the start: each tab page gets a tab, and checking a tab shows its page
    @Test
    public void showsEachTabInTheBuild() {
        HomeActivity home = start(new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class));
        RadioGroup group = home.findViewById(R.id.home_tabs);
        assertEquals(HomeActivity.TABS.length, group.getChildCount());
        for (int i = 0; i < home.tabs.size(); i++) {
            group.check(i + 1);
            Fragment page = home.getSupportFragmentManager().findFragmentByTag(home.tabs.get(i)[1]);
            assertTrue(page.isVisible());
        }
    }

    // audit mode (server switch) shows the tool tabs instead of the reward tabs
    @Test
    public void auditModeShowsToolTabs() {
        AppConfig.instance.getSharedPreferences(AppConfig.PREFS, 0).edit().putBoolean("is_audit", true).commit();
        AppConfig.instance.update();
        HomeActivity home = start(new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class));
        assertEquals(HomeActivity.AUDIT_TABS.length, ((RadioGroup) home.findViewById(R.id.home_tabs)).getChildCount());
        for (String[] tab : home.tabs) assertTrue(tab[1].startsWith("com.garrilix.b_walk_jxjb"));
    }

    // a dialog's HomeViewPageEvent (e.g. the rain sign-up's "go to the home page") checks that page's tab
    @Test
    public void homeViewPageEventChecksItsTab() {
        HomeActivity home = start(new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class));
        RadioGroup group = home.findViewById(R.id.home_tabs);
        group.check(2);
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.garrilix.common.bean.walk.HomeViewPageEvent(
                com.garrilix.common.bean.walk.HomeViewPageEvent.HOME_MAIN_PAGE));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, group.getCheckedRadioButtonId());
    }

    // a tab page that closes itself (the withdraw page's close) gives way to the first tab instead of a blank tab
    @Test
    public void closedTabPageShowsTheFirstTab() {
        HomeActivity home = start(new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class));
        RadioGroup group = home.findViewById(R.id.home_tabs);
        group.check(3);
        ((androidx.fragment.app.DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(home.tabs.get(2)[1])).dismissAllowingStateLoss();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, group.getCheckedRadioButtonId());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(home.tabs.get(0)[1]).isVisible());
    }

    // jxjb: the login way handed over by LoginActivity becomes the withdraw way the dialogs read
    @Test
    public void keepsTheLoginWithdrawWay() {
        start(new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class)
                .putExtra("newer_red_packet_withdraw_way", 1));
        assertEquals(1, SpUtils.getInt("red_sign_withdraw_type", 2));
    }
}
