/*
 * Compares a date string stored in SpUtils with today's yyyyMMdd to tell whether a numbered daily
 * action has already happened. All three public checks delegate to doneToday.
 */
package com.garrilix.common.utils

import unnamed.SpUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日期（按天）工具。今天记作 "yyyyMMdd"（数值形式见 currentDayValue）。
 *
 * isWithinDays / isDailyLimitReached / checkDayFlag 按编号查看“今天是否已经做过”：
 * 编号对应调用处随后写入当天日期的那个键（如 7 → KEY_CP_AD_LIFE）。
 */
object DateUtils {

    private val dayKeys = mapOf(
        6 to "KEY_AD_USERWALLETVIEW",
        7 to "KEY_CP_AD_LIFE",
        8 to "KEY_CP_AD_PASS_RED",
        62 to "KEY_ENTER_IDIOM",
    )

    @JvmStatic
    fun getToday(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    @JvmStatic
    fun today(): String = getToday()

    @JvmStatic
    fun getCurrentDate(): String = getToday()

    /**
     * The yyyyMMdd digits read as a number, so later days compare greater.
     */
    @JvmStatic
    fun currentDayValue(): Long = getToday().toLong()

    /** 编号对应的键里记的是今天。 */
    private fun doneToday(id: Int): Boolean {
        // A number that is not in dayKeys always reports not done.
        val key = dayKeys[id] ?: return false
        // Needs an exact string match. A stored value from an earlier day, or in another format,
        // counts as not done.
        return SpUtils.getString(key, "") == getToday()
    }

    @JvmStatic
    fun isWithinDays(id: Int): Boolean = doneToday(id)

    @JvmStatic
    fun isDailyLimitReached(id: Int): Boolean = doneToday(id)

    @JvmStatic
    fun checkDayFlag(id: Int): Boolean = doneToday(id)
}
