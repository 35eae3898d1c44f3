/*
 * Wraps android.util.Log behind one switch. A null tag becomes "" and a null message the text
 * "null", because Log rejects a null message.
 */
package unnamed

import android.util.Log

/** 应用日志（LogHelper 等也写到这里）。 */
object LogUtil {

    @JvmField
    var enabled: Boolean = true

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        if (enabled) Log.d(tag ?: "", msg ?: "null")
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        if (enabled) Log.i(tag ?: "", msg ?: "null")
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        if (enabled) Log.e(tag ?: "", msg ?: "null")
    }

    @JvmStatic
    fun log(tag: String?, msg: String?) = d(tag, msg)
}
