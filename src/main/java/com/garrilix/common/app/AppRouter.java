package com.garrilix.common.app;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/** Leaves the app, or starts it again from its launcher or its login page. */
public class AppRouter {

    static final String LOGIN_ACTIVITY = "com.garrilix.jxjb.ui.activity.LoginActivity";

    private static final AppRouter INSTANCE = new AppRouter();

    public static AppRouter getInstance() {
        return INSTANCE;
    }

    /** Whether the page of that class name is part of this build of the app. */
    public static boolean isInApp(String className) {
        try {
            Class.forName(className, false, AppRouter.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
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
        start(new Intent().setClassName(AppConfig.instance, LOGIN_ACTIVITY));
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
