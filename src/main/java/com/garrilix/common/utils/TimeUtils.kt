/*
 * Millisecond helpers for the current day in the default time zone, and second counts formatted as
 * clock text.
 */
package com.garrilix.common.utils

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeUtils {

    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    @JvmStatic
    fun nowMillis(): Long = System.currentTimeMillis()

    /**
     * Sets hour, minute, second and millisecond to 0 on a default-time-zone Calendar, giving local
     * midnight of the given instant.
     */
    private fun dayStart(millis: Long): Long = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @JvmStatic
    fun getTodayStartMillis(): Long = dayStart(System.currentTimeMillis())

    /** 今天 0 点。 */
    @JvmStatic
    fun getStartTime(): Long = getTodayStartMillis()

    /** 今天最后一毫秒。 */
    @JvmStatic
    fun getEndTime(): Long = getTodayStartMillis() + TimeUnit.DAYS.toMillis(1) - 1

    /** 两个日期相差的自然日数（to 晚于 from 时为正）。 */
    @JvmStatic
    fun daysBetween(from: Date, to: Date): Int =
        Math.round((dayStart(to.time) - dayStart(from.time)) / TimeUnit.DAYS.toMillis(1).toDouble()).toInt()

    /** 秒 → "HH:mm:ss"。 */
    @JvmStatic
    fun formatCgTime(seconds: Long?): String {
        val s = maxOf(0L, seconds ?: 0L)
        // Example: 3725 s → "01:02:05". Hours are not capped, so 360000 s → "100:00:00". null and
        // negative input give "00:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
    }

    /** 秒 → "mm:ss"。 */
    @JvmStatic
    fun formatLiveTime(seconds: Long?): String = formatTime(seconds ?: 0L)

    /** 秒 → "mm:ss"（分钟可超过 59）。 */
    @JvmStatic
    fun formatTime(seconds: Long): String {
        val s = maxOf(0L, seconds)
        // Example: 3725 s → "62:05". Negative input, and null passed through formatLiveTime, show
        // "00:00".
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
    }
}
