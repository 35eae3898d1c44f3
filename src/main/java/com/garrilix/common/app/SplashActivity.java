package com.garrilix.common.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.jxjb.ui.activity.LoginActivity;
import com.garrilix.walk.home.activity.HomeActivity;
import com.google.gson.JsonObject;

import java.util.Collections;

import unnamed.AdConfig;
import unnamed.SpUtils;

/**
 * The launcher. It loads the server config that the screens read (kept from the last start when
 * the server cannot be reached), then routes: the login page marks itself shown and jumped-to
 * (KEY_SHOW_LOGIN_PAGE, KEY_IS_JUMP_LOGIN_PAGE); until both are set the app opens on the login
 * page, afterwards on the home tabs.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new NetworkClient().call("app/config", Collections.emptyMap(), JsonObject.class,
                new NetworkClient.ApiCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject data, int status, String msg) {
                        if (data != null) {
                            AdConfig.update(NetworkClient.gson().fromJson(data, AppConfigBean.class));
                            AppConfig.instance.applyConfig(data);
                        }
                        route();
                    }

                    @Override
                    public void onError(boolean serverError, int errCode, String errMsg) {
                        route();
                    }
                });
    }

    void route() {
        if (isFinishing()) return;
        boolean loginSeen = SpUtils.getBoolean("KEY_SHOW_LOGIN_PAGE", false)
                && SpUtils.getBoolean("KEY_IS_JUMP_LOGIN_PAGE", false);
        Intent intent = new Intent(this, HomeActivity.class);
        if (!loginSeen) {
            intent.setClass(this, LoginActivity.class);
        }
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }
}
