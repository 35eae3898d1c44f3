/*
 * Keeps at most one pending task on a main-thread Handler; start replaces any earlier one.
 */
package com.garrilix.walk.utils

import android.os.Handler
import android.os.Looper

/** 在主线程上重复执行：延时 delay 毫秒后第一次，之后每 period 毫秒一次，直到 cancel。 */
class RepeatTimer {

    private val handler = Handler(Looper.getMainLooper())
    private var task: Runnable? = null

    fun start(delay: Long, period: Long, block: () -> Unit) {
        cancel()
        val r = object : Runnable {
            override fun run() {
                // The identity checks stop a runnable that cancel or a newer start has replaced,
                // including when block itself calls cancel.
                if (task !== this) return
                block()
                if (task === this) handler.postDelayed(this, period)
            }
        }
        task = r
        handler.postDelayed(r, delay)
    }

    fun cancel() {
        task?.let { handler.removeCallbacks(it) }
        task = null
    }
}
