/*
 * Status bar helpers for activities: they read the bar height from the system dimension resource
 * and make the bar transparent with content drawn under it, optionally with dark icons. The many
 * aliases lead to these operations, and each method does nothing, or returns 0, when given null.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * 状态栏：高度、透明/沉浸、浅色模式（深色图标）。各种写法都落到这几个操作上。
 */
object StatusBarHelper {

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val res = (context ?: return 0).resources
        // Looks up the platform's status_bar_height by name; id 0 means not found, so 0 is
        // returned.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getHeight(context: Context?): Int = getStatusBarHeight(context)

    /** 内容延伸到状态栏下面，状态栏透明。 */
    @JvmStatic
    fun setTransparent(activity: Activity?) {
        val window = (activity ?: return).window
        // Translucent must be cleared and system bar backgrounds enabled, or the window ignores
        // statusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // ORing keeps existing flags; LAYOUT_FULLSCREEN lets content extend under the bar, and
        // LAYOUT_STABLE keeps the layout insets steady when bars show or hide.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Other names for setTransparent, each doing the same thing.
     */
    @JvmStatic fun setTranslucent(activity: Activity?) = setTransparent(activity)
    @JvmStatic fun translucent(activity: Activity?) = setTransparent(activity)
    @JvmStatic fun translucentStatusBar(activity: Activity?) = setTransparent(activity)
    @JvmStatic fun makeTransparent(activity: Activity?) = setTransparent(activity)
    @JvmStatic fun setTransparentStatusBar(activity: Activity?) = setTransparent(activity)
    @JvmStatic fun setStatusBar(activity: Activity?) = setTransparent(activity)

    /** 浅色状态栏：深色图标和文字。 */
    @JvmStatic
    fun setLightMode(activity: Activity?) {
        val decor = (activity ?: return).window.decorView
        // The light status bar flag exists from API 23 (M); on older versions this call changes
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    @JvmStatic fun setLightStatusBar(activity: Activity?) = setLightMode(activity)

    /** 透明 + 深色图标。 */
    @JvmStatic
    fun initStatusBar(activity: Activity?) {
        // setLightMode ORs into the visibility setTransparent just set, so both sets of flags stay
        // in place.
        setTransparent(activity)
        setLightMode(activity)
    }

    /**
     * Other names for initStatusBar, each doing the same thing.
     */
    @JvmStatic fun setup(activity: Activity?) = initStatusBar(activity)
    @JvmStatic fun setupStatusBar(activity: Activity?) = initStatusBar(activity)
    @JvmStatic fun refresh(activity: Activity?) = initStatusBar(activity)
}
