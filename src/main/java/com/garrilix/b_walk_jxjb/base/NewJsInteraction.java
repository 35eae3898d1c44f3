/*
 * Gives JavaScript in a WebView a set of calls and answers each one with a string built here or by
 * passing it to a listener that the host has set. Query calls return plain strings, and an empty
 * string when there is nothing to report. Action calls pass their arguments to one of three
 * optional listeners. If that listener is not set yet, the call is dropped, not queued.
 */
package com.garrilix.b_walk_jxjb.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.HToolSportsBean;

import unnamed.CloseListener;
import unnamed.DataHelper;
import unnamed.JsCallListener;
import unnamed.JsHbyListener;
import unnamed.LogUtil;
import unnamed.UserManager;

/**
 * JS交互，通过 @JavascriptInterface 注解暴露给 WebView
 */
public class NewJsInteraction {
    /**
     * These listeners stay null until their setters run, and every method that forwards to one
     * checks for null first.
     */
    private JsHbyListener jsHbyListener;
    private CloseListener closeListener;
    private JsCallListener jsCallListener;
    private final Gson gson;
    private final DataHelper dataHelper;

    /**
     * The activity is only handed to DataHelper, and this class keeps no reference to it.
     */
    public NewJsInteraction(Activity mActivity) {
        this.gson = new Gson();
        this.dataHelper = new DataHelper(mActivity);
    }

    /**
     * Branches on a type key. "sports" and "signIn" return DataHelper results as Gson JSON,
     * "stepNum" returns the day step count as decimal text, and "uid" returns "Build:" followed by
     * UserManager's build info. Any other key returns an empty string. WebView calls this method
     * on its own background thread, not on the UI thread.
     */
    @JavascriptInterface
    public String callAndroid(String type) {
        Log.e("JsInteraction", "callAndroid type = " + type);
        String data = "";
        if ("sports".equals(type)) {
            if (this.gson != null && this.dataHelper != null) {
                // Gson writes a null result as the text "null", so the page can receive that here
                // instead of an empty string.
                data = this.gson.toJson(this.dataHelper.getSportsBean());
            }
            LogUtil.log("JsInteraction", "sportsData==" + data);
        } else if ("signIn".equals(type)) {
            if (this.gson != null && this.dataHelper != null) {
                data = this.gson.toJson(this.dataHelper.getSignInData());
            }
            LogUtil.log("JsInteraction", "signInData==" + data);
        } else if ("stepNum".equals(type)) {
            if (dataHelper == null) {
                return "";
            }
            HToolSportsBean sports = this.dataHelper.getSportsBean();
            // With no sports record the result stays empty; a day step count of 8000 comes back as
            // "8000".
            if (sports != null) {
                data = sports.getDayStep() + "";
            }
        }else if ("uid".equals(type)){
            Log.v("JsInteraction", "Build:"+UserManager.getInstance().getBuildInfo());
            return "Build:"+UserManager.getInstance().getBuildInfo();
        }
        return data;
    }


    /**
     * Jump and save requests go to JsCallListener on the WebView's background thread. A listener
     * that touches views must move that work to the UI thread itself.
     */
    @JavascriptInterface
    public void callAndroidJumpTo(String data) {
        Log.e("JsInteraction", "callAndroidJumpTo( data = " + data);
        if (jsCallListener != null){
            jsCallListener.jumpTo(data);
        }
    }

    @JavascriptInterface
    public void callAndroidSaveData(String data) {
        Log.e("JsInteraction", "callAndroidSaveData( data = " + data);
        if (jsCallListener != null){
            jsCallListener.onJsCall(data);
        }
    }

    @JavascriptInterface
    public void callNativeWithArgs(String args) {
        Log.v("JsInteraction", args);
        if (this.jsHbyListener != null) {
            this.jsHbyListener.onCall(args);
        }
    }

    @JavascriptInterface
    public void close() {
        Log.d("JsInteraction", "close");
        if (this.closeListener != null) {
            this.closeListener.close();
        }
    }

    /**
     * Returns a fixed literal that no config value affects.
     */
    @JavascriptInterface
    public String getAppId() {
        String appId = "60056";
        Log.v("JsInteraction", "appId = " + appId);
        return appId;
    }

    @JavascriptInterface
    public String getCurAreaCode() {
        return "";
    }

    @JavascriptInterface
    public String getCurCity() {
        return "";
    }

    @JavascriptInterface
    public String getCurChannel() {
        Log.d("JsInteraction:getCurChannel", AppConfig.instance.getChannel());
        return AppConfig.instance.getChannel();
    }

    /**
     * Returns "test" only when AppConfig reports the test environment, and an empty string
     * otherwise.
     */
    @JavascriptInterface
    public String getCurHost() {
        if (AppConfig.instance.isTestEnv()) {
            Log.d("JsInteraction", "getCurHost = test");
            return "test";
        }
        return "";
    }

    @JavascriptInterface
    public String getLonlat() {
        return "";
    }

    @JavascriptInterface
    public String getUid() {
        String uid = UserManager.getInstance().getUid();
        Log.v("JsInteraction", "uid = " + uid);
        return uid;
    }

    /**
     * Returns the installed package's versionCode as text. If the package lookup fails, it prints
     * the stack trace and returns an empty string.
     */
    @JavascriptInterface
    public String getVersion() {
        String version = "";
        try {
            version = AppConfig.instance.getPackageManager().getPackageInfo(AppConfig.instance.getPackageName(), 0).versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.d("JsInteraction", "version = " + version);
        return version;
    }

    @JavascriptInterface
    public void jumpBaidu(String keywords, String address) {
        Log.e("JsInteraction", "jumpBaidu( url = " + keywords);
        if (this.jsCallListener != null) {
            this.jsCallListener.jumpBaidu(keywords, address);
        }
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setJsCallListener(JsCallListener jsCallListener) {
        this.jsCallListener = jsCallListener;
    }


    public void setJsHbyListener(JsHbyListener jsHbyListener) {
        this.jsHbyListener = jsHbyListener;
    }

}
