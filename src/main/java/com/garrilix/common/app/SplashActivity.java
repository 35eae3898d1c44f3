package com.garrilix.common.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garrilix.walk.home.activity.HomeActivity;

import unnamed.SpUtils;

/**
 * The launcher. The login page marks itself shown and jumped-to (KEY_SHOW_LOGIN_PAGE,
 * KEY_IS_JUMP_LOGIN_PAGE); until both are set the app opens on the login page, afterwards on
 * the home tabs. Without a login page in the app it opens the home tabs.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean loginSeen = SpUtils.getBoolean("KEY_SHOW_LOGIN_PAGE", false)
                && SpUtils.getBoolean("KEY_IS_JUMP_LOGIN_PAGE", false);
        Intent intent = new Intent(this, HomeActivity.class);
        if (!loginSeen && hasClass(AppRouter.LOGIN_ACTIVITY)) {
            intent.setClassName(this, AppRouter.LOGIN_ACTIVITY);
        }
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    private boolean hasClass(String name) {
        try {
            Class.forName(name, false, getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
