/*
 * Answers login, foreground and network questions, and keeps one shared click throttle. Foreground
 * is a count of started activities, kept by lifecycle callbacks registered in init. When that
 * count is zero, it falls back to the system's process importance. Each alias forwards to
 * isLoggedIn, isForeground, canShowDialog or canClick, so the aliases share the same state, and
 * each click alias records a click when it returns true.
 */
package com.garrilix.common.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import com.garrilix.common.app.AppConfig
import unnamed.UserManager

/**
 * 应用状态：登录、前台、网络，以及全局的防连点（两次有效点击至少间隔 [CLICK_INTERVAL] 毫秒）。
 */
object AppStateUtils {

    const val CLICK_INTERVAL = 500L

    /**
     * Holds SystemClock.elapsedRealtime milliseconds, so wall-clock changes do not affect the
     * throttle. 0 means no click has been recorded.
     */
    private var lastClickTime = 0L
    /**
     * Goes up on each onActivityStarted and down on each onActivityStopped, never below 0.
     */
    private var startedActivities = 0
    private var tracking = false

    /** 注册 Activity 生命周期监听，用来判断前台；第一次查询时自动注册。 */
    @JvmStatic
    fun init(app: Application) {
        // Without this guard, a second registration would count every start and stop twice.
        if (tracking) return
        tracking = true
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) { startedActivities++ }
            override fun onActivityStopped(activity: Activity) { if (startedActivities > 0) startedActivities-- }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    // ---- 登录 ----
    @JvmStatic fun isLoggedIn(): Boolean = UserManager.getInstance().isLogin
    @JvmStatic fun isLogin(): Boolean = isLoggedIn()

    // ---- 前台 ----
    @JvmStatic
    fun isForeground(): Boolean {
        val app = AppConfig.instance.applicationContext as? Application
        // Registers on the first query, but only when AppConfig's context is an Application.
        // Otherwise the count stays 0 and every answer comes from the system query.
        if (!tracking && app != null) init(app)
        if (startedActivities > 0) return true
        // 监听注册之前就已启动的页面：向系统查询本进程的重要性
        val am = AppConfig.instance.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val pid = Process.myPid()
        // Lower importance values mean more important processes. A null process list, or no entry
        // for this pid, gives false.
        return am.runningAppProcesses?.any {
            it.pid == pid && it.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } == true
    }

    @JvmStatic fun isAppForeground(): Boolean = isForeground()
    @JvmStatic fun isAppActive(): Boolean = isForeground()
    @JvmStatic fun isReady(): Boolean = isForeground()
    @JvmStatic fun isSafeToShow(): Boolean = isForeground()
    @JvmStatic fun isAnswerEnabled(): Boolean = isForeground()

    /** 弹窗只在前台弹出。 */
    @JvmStatic fun canShowDialog(): Boolean = isForeground()
    @JvmStatic fun canShowRedPack(): Boolean = canShowDialog()
    @JvmStatic fun canShowRedPacketDialog(): Boolean = canShowDialog()
    @JvmStatic fun canShowAddLife(): Boolean = canShowDialog()
    @JvmStatic fun canShowGuide(): Boolean = canShowDialog()
    @JvmStatic fun canShowTxTask(): Boolean = canShowDialog()

    // ---- 网络 ----
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isAvailable(): Boolean {
        val cm = AppConfig.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return cm.activeNetworkInfo?.isConnected == true
    }

    // ---- 防连点 ----
    /** 距上次有效点击已超过间隔时返回 true，并记下这次点击。 */
    @JvmStatic
    fun canClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Example: a click at 1000 ms is accepted. A click at 1300 ms is rejected (300 < 500), and
        // lastClickTime stays 1000. A click at 1500 ms is then accepted, because rejected clicks
        // do not extend the wait.
        if (lastClickTime != 0L && now - lastClickTime < CLICK_INTERVAL) return false
        lastClickTime = now
        return true
    }

    @JvmStatic fun checkClickInterval(): Boolean = canClick()
    @JvmStatic fun isClickAllowed(): Boolean = canClick()
    @JvmStatic fun checkAccess(): Boolean = canClick()
    /** 与 canClick 相同：true 表示这次点击有效。 */
    @JvmStatic fun isFastClick(): Boolean = canClick()

    /** 清掉防连点记录（进入首页时）。 */
    @JvmStatic
    fun resetState() {
        lastClickTime = 0L
    }
}
