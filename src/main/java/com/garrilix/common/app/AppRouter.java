package com.garrilix.common.app;

import android.app.Activity;
import android.content.Intent;

import com.garrilix.jxjb.ui.activity.LoginActivity;

import java.util.ArrayList;

/** Leaves the app, or starts it again from its launcher or its login page. */
public class AppRouter {

    private static final AppRouter INSTANCE = new AppRouter();

    public static AppRouter getInstance() {
        return INSTANCE;
    }

    /** Finishes every activity of the app, newest first. */
    public void exitApp() {
        ArrayList<Activity> alive = new ArrayList<>(AppConfig.instance.activities);
        for (int i = alive.size() - 1; i >= 0; i--) {
            alive.get(i).finish();
        }
    }

    /** Clears the back stack and opens the login page. */
    public void toLoginPage() {
        start(new Intent(AppConfig.instance, LoginActivity.class));
    }

    /** Clears the back stack and starts the app from its launcher. */
    public void restartApp() {
        start(new Intent(AppConfig.instance, SplashActivity.class));
    }

    private void start(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AppConfig.instance.startActivity(intent);
    }
}
