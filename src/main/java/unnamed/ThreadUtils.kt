/*
 * Schedules work on the main thread through one Handler bound to the main Looper. Every overload
 * ends in that handler, so remove can cancel work queued by any of them.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/** 主线程延时任务。 */
object ThreadUtils {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Int) = postDelayed(runnable, delayMillis.toLong())

    @JvmStatic
    fun runDelayed(runnable: Runnable, delayMillis: Int) = postDelayed(runnable, delayMillis.toLong())

    @JvmStatic
    fun runDelayed(runnable: Runnable, delayMillis: Long) = postDelayed(runnable, delayMillis)

    @JvmStatic
    fun runOnMainDelayed(runnable: Runnable, delayMillis: Long) = postDelayed(runnable, delayMillis)

    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        // On the main thread the runnable runs at once and synchronously; elsewhere it is queued.
        // post, by contrast, always queues.
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
    }

    /** 同 runOnMainThread。 */
    @JvmStatic
    fun runOnMain(runnable: Runnable) = runOnMainThread(runnable)

    /**
     * removeCallbacks drops every pending posting of this same runnable instance.
     */
    @JvmStatic
    fun remove(runnable: Runnable) = mainHandler.removeCallbacks(runnable)
}
