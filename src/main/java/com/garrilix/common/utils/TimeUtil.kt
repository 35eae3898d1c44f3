/*
 * Day bounds come from TimeUtils. formatDuration rounds down to whole minutes: 5,430,000 ms → 90
 * min → "1小时30分钟". Negative input shows "0分钟".
 */
package com.garrilix.common.utils

import java.util.concurrent.TimeUnit

object TimeUtil {
    @JvmStatic fun getTodayStartTime(): Long = TimeUtils.getStartTime()
    @JvmStatic fun getTodayEndTime(): Long = TimeUtils.getEndTime()

    /** 毫秒 → "X小时Y分钟"（不足一小时为 "Y分钟"）。 */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(maxOf(0L, millis))
        val h = minutes / 60
        val m = minutes % 60
        return if (h > 0) "${h}小时${m}分钟" else "${m}分钟"
    }
}
