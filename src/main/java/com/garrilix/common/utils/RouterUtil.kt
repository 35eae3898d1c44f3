/*
 * Maps a fixed set of route paths to Activity class names and starts them from the application
 * context.
 */
package com.garrilix.common.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import com.garrilix.common.app.AppConfig
import unnamed.LogUtil

/** 按路径打开页面：路径对应的 Activity 按类名启动。 */
object RouterUtil {

    private val routes = mapOf(
        "/b_walk_feed/NewWithDrawDataActivity" to "com.garrilix.walk.home.activity.NewWithDrawDataActivity",
        "/b_walk_feed/NewWithDrawActivity" to "com.garrilix.jxjb.withdraw.activity.WithdrawActivity",
        "/b_walk_feed/AtmWithDrawActivity" to "com.garrilix.walk.home.activity.AtmWithDrawActivity",
    )

    /** 路径对应的类名，未知路径为 null。 */
    @JvmStatic
    fun className(path: String): String? = routes[path]

    /** @return 是否启动了页面 */
    @JvmStatic
    @JvmOverloads
    fun navigate(path: String, extras: Bundle? = null): Boolean {
        // An unknown path is only logged, and navigate returns false without starting anything.
        val name = routes[path]
        if (name == null) {
            LogUtil.e("RouterUtil", "unknown path $path")
            return false
        }
        val context = AppConfig.instance
        // FLAG_ACTIVITY_NEW_TASK is required because the application context starts the Activity,
        // not another Activity.
        val intent = Intent().setClassName(context, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (extras != null) intent.putExtras(extras)
        return try {
            // The class name is checked only at start. A class missing from the app surfaces here
            // as ActivityNotFoundException and returns false. Other exceptions propagate.
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            LogUtil.e("RouterUtil", "no activity for $path")
            false
        }
    }
}
