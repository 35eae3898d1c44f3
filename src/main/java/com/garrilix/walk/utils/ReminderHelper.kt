/*
 * Forwards reminder calls to CalendarReminderHelper: adding builds a new helper per call to
 * request calendar permission, and checking uses its static hasReminder.
 */
package com.garrilix.walk.utils

import android.app.Activity

/** 签到提醒，同 CalendarReminderHelper。 */
class ReminderHelper {

    fun addReminder(requestCode: Int, activity: Activity?, postResult: Boolean) =
        CalendarReminderHelper().requestCalendarPermission(requestCode, activity, postResult)

    companion object {
        @JvmStatic
        fun hasReminder(activity: Activity?): Boolean = CalendarReminderHelper.hasReminder(activity)
    }
}
