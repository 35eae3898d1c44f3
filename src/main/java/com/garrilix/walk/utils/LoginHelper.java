/*
 * Checks login state and opens the login screen for a result.
 */
package com.garrilix.walk.utils;

import android.app.Activity;
import android.content.Intent;

import com.garrilix.jxjb.ui.activity.LoginActivity;

import unnamed.UserManager;

/** 登录状态与登录页：未登录时打开登录页（LoginActivity），结果按 requestCode 回到调用的 Activity。 */
public class LoginHelper {

    /**
     * Shared instance for callers that do not construct their own.
     */
    public static final LoginHelper INSTANCE = new LoginHelper();

    /**
     * Login state comes from UserManager alone.
     */
    public boolean isLoggedIn(Activity activity) {
        return UserManager.getInstance().isLogin();
    }

    /** fromDialog 为 true 表示从弹窗发起，登录页据此在完成后直接返回。 */
    public void launchLogin(int requestCode, Activity activity, boolean fromDialog) {
        // With no activity there is nothing to start from, so no login screen opens and no result
        // arrives.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("fromDialog", fromDialog);
        // The caller's onActivityResult later receives requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
