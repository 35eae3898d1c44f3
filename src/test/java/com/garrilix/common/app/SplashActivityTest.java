package com.garrilix.common.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garrilix.common.network.ApiConfig;
import com.garrilix.jxjb.ui.activity.LoginActivity;
import com.garrilix.walk.home.activity.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.ServerRule;
import unnamed.AdConfig;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    private String opened() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        ServerRule.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    // the start: the server config is loaded, then a first start opens the login page
    @Test
    public void firstStartLoadsConfigAndOpensLogin() {
        assertEquals(LoginActivity.class.getName(), opened());
        assertEquals(3, AdConfig.config.getAuto_jump_time());
        assertTrue(AppConfig.instance.isProtocolRequired());
    }

    // the start: once the login page has been shown and jumped to, the app opens on the home tabs,
    // also when the server cannot be reached
    @Test
    public void afterLoginPageOpensHome() {
        SpUtils.putBoolean("KEY_SHOW_LOGIN_PAGE", true);
        assertEquals(LoginActivity.class.getName(), opened());
        SpUtils.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        ApiConfig.setBaseUrl("http://127.0.0.1:1/");
        assertEquals(HomeActivity.class.getName(), opened());
    }
}
