package com.garrilix.common.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.garrilix.walk.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private String opened() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    private static String loginOrHome() {
        try {
            Class.forName(AppRouter.LOGIN_ACTIVITY);
            return AppRouter.LOGIN_ACTIVITY;
        } catch (ClassNotFoundException e) {
            return HomeActivity.class.getName();
        }
    }

    // the start: first run opens the login page (the home tabs while no login page is in the app)
    @Test
    public void firstStartOpensLogin() {
        assertEquals(loginOrHome(), opened());
    }

    // the start: once the login page has been shown and jumped to, the app opens on the home tabs
    @Test
    public void afterLoginPageOpensHome() {
        SpUtils.putBoolean("KEY_SHOW_LOGIN_PAGE", true);
        assertEquals(loginOrHome(), opened());
        SpUtils.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        assertEquals(HomeActivity.class.getName(), opened());
    }
}
