/*
 * Keeps a daily check-in reminder in the device calendar through CalendarHelper, matched by the
 * fixed reminderText together with notifyTime. addCalender deletes any matching events, then
 * inserts one event for each of 30 generated date strings at the notifyTime hour and minute, while
 * closeCalender only deletes. Both do their calendar work in a GlobalScope coroutine and switch to
 * the main dispatcher only to show a toast, which appears when showTips is set and a follow-up
 * hasEvent check agrees.
 */
package com.garrilix.common.utils.calendarutil

import android.app.Activity
import com.garrilix.common.utils.DateUtil
import com.garrilix.common.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

class CalendarTargetNotifyUtil(val activity: Activity, val notifyTime: String, type: Int) {
    /**
     * Passed with notifyTime to every CalendarHelper lookup, insert and delete here, so it acts as
     * the event's identity as well as its title.
     */
    private val reminderText = "【晨光运动】今日还未完成打卡！"

    fun buildTimeInMillis(year: Int, month: Int, day: Int, hour: Int, minute: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        // Calendar.getInstance starts at the current moment, so seconds and milliseconds are
        // cleared to land exactly on the minute in the default time zone.
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * 有日历权限、且还没有这条日程提醒时添加
     */
    fun addCalenderIfMissing(showTips: Boolean) {
        if (CalendarHelper.hasCalendarPermission(activity) && !CalendarHelper.hasEvent(activity, reminderText, notifyTime)) {
            addCalender(showTips)
        }
    }

    /**
     * 添加日程提醒
     */
    fun addCalender(showTips: Boolean) {
        GlobalScope.launch {
            // Clearing matching events first means a repeat call rebuilds the set rather than
            // adding to it.
            CalendarHelper.deleteEvent(activity, reminderText, notifyTime)
            val currentTimeMillis = System.currentTimeMillis()
            val dateStr = DateUtil.formatDate(currentTimeMillis, "yyyyMMdd")
            val intDate = dateStr.toInt()
            val dateList = mutableListOf<String>()
            repeat(30) { i ->
                val newDateStr = (intDate + i).toString()
                dateList.add(newDateStr)
            }
            dateList.forEach {
                val year = it.substring(0, 4).toInt()
                // Calendar months are zero-based, so "20240315" gives month 2.
                val month = it.substring(4, 6).toInt() - 1
                val day = it.substring(6, 8).toInt()
                // notifyTime needs at least five characters, with hours at positions 0-1 and
                // minutes at 3-4; "07:30" gives 7 and 30, and a shorter or non-numeric value
                // throws inside the coroutine.
                val hour = notifyTime.substring(0, 2).toInt()
                val minute = notifyTime.substring(3, 5).toInt()
                val startTimeInMillis = buildTimeInMillis(year, month, day, hour, minute)

                CalendarHelper.insertEvent(
                    activity,
                    reminderText,
                    notifyTime,
                    startTimeInMillis,
                    0,
                    ""
                )
            }
            // Re-queries the calendar instead of trusting the inserts, so the success toast
            // reflects what was stored.
            if (CalendarHelper.hasEvent(
                    activity.applicationContext,
                    reminderText,
                    notifyTime
                ) && showTips
            ) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showToast("目标打卡提醒设置成功！")
                }
            }
        }
    }

    /**
     * 关闭日程提醒
     */
    fun closeCalender(showTips: Boolean) {
        GlobalScope.launch {
            CalendarHelper.deleteEvent(activity, reminderText, notifyTime)
            // Without the permission check, a hasEvent that finds nothing because access is denied
            // could still trigger the success toast.
            if (CalendarHelper.hasCalendarPermission(activity.applicationContext)
                && !CalendarHelper.hasEvent(
                    activity.applicationContext,
                    reminderText,
                    notifyTime
                ) && showTips
            ) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showToast("提醒删除成功！")
                }
            }
        }
    }


}
