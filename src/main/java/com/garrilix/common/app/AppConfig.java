package com.garrilix.common.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;

import com.garrilix.mvvm.room.entity.UsageRecord;
import com.garrilix.mvvm.room.manager.DatabaseManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The Application. {@link #instance} is the app-wide Context. The switches of the server config
 * (keys is_vip, is_audit, close_delay, is_protocol, is_overseas) are stored in the "app_config"
 * preferences when the config is loaded and read by {@link #update()}; the flags of the running
 * session (login, captcha, WeChat auth, dialogs) are held in memory.
 */
public class AppConfig extends Application {

    public static AppConfig instance;

    /** Steps counted outside the step service, added to its count. */
    public static int stepOffset;

    public static final String PREFS = "app_config";

    /** The activities that are alive, oldest first. */
    final List<Activity> activities = new ArrayList<>();

    private boolean loginPending;
    private boolean captchaShowing;
    private boolean wxAuthPending;
    private boolean dialogShowing;
    private boolean yiDunVerifying;
    private boolean sleepRecordingShown;
    private boolean vip;
    private boolean auditMode;
    private boolean closeDelayEnabled;
    private boolean protocolRequired;
    private boolean overseas;
    private boolean openingSettings;
    private static final Executor USAGE_WRITER = Executors.newSingleThreadExecutor();
    /** 可见的页面数；从 0 变 1 时记下进入前台的时刻。 */
    private int startedActivities;
    private long foregroundSince;
    private long foregroundClock;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (startedActivities++ == 0) {
                    foregroundSince = System.currentTimeMillis();
                    foregroundClock = SystemClock.elapsedRealtime();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (startedActivities > 0 && --startedActivities == 0) {
                    recordUsage(foregroundSince, SystemClock.elapsedRealtime() - foregroundClock);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        update();
    }

    /** 一段前台时间（从第一个页面可见到最后一个页面不可见）记入 app_usage，计步页的「使用时长」按天合计。 */
    private static void recordUsage(long startTime, long duration) {
        UsageRecord record = new UsageRecord();
        record.setStartTime(startTime);
        record.setDuration(duration);
        USAGE_WRITER.execute(() -> DatabaseManager.INSTANCE.getDatabase().usageDao().insert(record));
    }

    SharedPreferences prefs() {
        return getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Re-reads the switches of the server config that was stored last. */
    public void update() {
        SharedPreferences p = prefs();
        vip = p.getBoolean("is_vip", false);
        auditMode = p.getBoolean("is_audit", false);
        closeDelayEnabled = p.getBoolean("close_delay", false);
        protocolRequired = p.getBoolean("is_protocol", false);
        overseas = p.getBoolean("is_overseas", false);
    }

    /** Stores the switches of a server config answer and applies them. */
    public void applyConfig(com.google.gson.JsonObject config) {
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : new String[] {"is_vip", "is_audit", "close_delay", "is_protocol", "is_overseas"}) {
            if (config.has(key)) {
                editor.putBoolean(key, config.get(key).getAsBoolean());
            }
        }
        editor.apply();
        update();
    }

    /** A VIP user sees no ads. */
    public boolean isVip() {
        return vip;
    }

    /** The review build: the tool tabs are shown instead of the reward pages. */
    public boolean isAuditMode() {
        return auditMode;
    }

    /** Close buttons of reward dialogs appear only after a countdown. */
    public boolean isCloseDelayEnabled() {
        return closeDelayEnabled;
    }

    /** The login buttons wait for the protocol box to be ticked. */
    public boolean isProtocolRequired() {
        return protocolRequired;
    }

    /** Chooses the overseas agreement pages. */
    public boolean isOverseas() {
        return overseas;
    }

    public boolean isDebug() {
        return (getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The distribution channel from the manifest's meta-data "CHANNEL". */
    public String getChannel() {
        try {
            Bundle meta = getPackageManager().getApplicationInfo(getPackageName(),
                    android.content.pm.PackageManager.GET_META_DATA).metaData;
            return meta == null ? "" : meta.getString("CHANNEL", "");
        } catch (Exception e) {
            return "";
        }
    }

    public boolean isTestEnv() {
        return "test".equals(getChannel());
    }

    public boolean isLoginPending() {
        return loginPending;
    }

    public void setLoginPending(boolean loginPending) {
        this.loginPending = loginPending;
    }

    public boolean isCaptchaShowing() {
        return captchaShowing;
    }

    public void setCaptchaShowing(boolean captchaShowing) {
        this.captchaShowing = captchaShowing;
    }

    public boolean isWxAuthPending() {
        return wxAuthPending;
    }

    public void setWxAuthPending(boolean wxAuthPending) {
        this.wxAuthPending = wxAuthPending;
    }

    public boolean isDialogShowing() {
        return dialogShowing;
    }

    public void setDialogShowing(boolean dialogShowing) {
        this.dialogShowing = dialogShowing;
    }

    public boolean isYiDunVerifying() {
        return yiDunVerifying;
    }

    public void setYiDunVerifying(boolean yiDunVerifying) {
        this.yiDunVerifying = yiDunVerifying;
    }

    public boolean isSleepRecordingShown() {
        return sleepRecordingShown;
    }

    public void setSleepRecordingShown(boolean sleepRecordingShown) {
        this.sleepRecordingShown = sleepRecordingShown;
    }

    /** Set while the user is sent to the system settings, so that coming back is told apart. */
    public void setOpeningSettings(boolean openingSettings) {
        this.openingSettings = openingSettings;
    }
}
