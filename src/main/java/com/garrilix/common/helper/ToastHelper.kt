/*
 * Shows toasts from any thread, using the application instance from AppConfig. The work runs on
 * the main looper and cancels the previous toast first.
 */
package com.garrilix.common.helper

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import com.garrilix.common.app.AppConfig

/**
 * 应用唯一的 Toast 实现；ToastUtils/ToastUtil/GoldToast 都调用这里。
 * 新的提示会替换还在显示的上一条。
 */
object ToastHelper {

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Read and written only inside the main-thread task, so it is never touched from two threads
     * at once.
     */
    private var current: Toast? = null

    /**
     * @param isShort true 短时显示，false 长时显示
     * @param center true 显示在屏幕中间
     */
    @JvmStatic
    @JvmOverloads
    fun showToast(msg: String?, isShort: Boolean = true, center: Boolean = false) {
        // Null or empty text shows nothing and leaves any current toast in place.
        if (TextUtils.isEmpty(msg)) return
        val task = Runnable {
            current?.cancel()
            val toast = Toast.makeText(AppConfig.instance, msg, if (isShort) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
            if (center) toast.setGravity(Gravity.CENTER, 0, 0)
            current = toast
            toast.show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else mainHandler.post(task)
    }

    /**
     * Never centers the toast; use showToast with center set to true for that.
     */
    @JvmStatic
    @JvmOverloads
    fun show(msg: String?, isShort: Boolean = true) = showToast(msg, isShort)
}
