/*
 * Adds a daily sign-in reminder to the system calendar, asking for calendar read and write
 * permission first when needed. requestCalendarPermission inserts the reminder at once if
 * permission is granted. Otherwise it adds a headless PermissionFragment to the FragmentActivity,
 * which asks for permission and, in its result callback, inserts the reminder or reports failure
 * before removing itself. Results are posted as CalendarRemindEvent on the default EventBus only
 * when postResult is true.
 */
package com.garrilix.walk.utils

import android.Manifest
import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.event.CalendarRemindEvent
import com.garrilix.common.utils.calendarutil.CalendarHelper
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

/**
 * 签到提醒：每天 [REMIND_HOUR] 点在系统日历里提醒回来签到。
 * 没有日历权限时先申请；结果（是否写入成功）以 CalendarRemindEvent 发出。
 */
class CalendarReminderHelper {

    /**
     * @param requestCode 申请权限用的请求码
     * @param postResult 为 true 时发出 CalendarRemindEvent
     */
    fun requestCalendarPermission(requestCode: Int, activity: Activity?, postResult: Boolean) {
        // A null activity ends the call without posting any event, even when postResult is true.
        activity ?: return
        if (hasCalendarPermission(activity)) {
            addSignReminder(activity, postResult)
            return
        }
        val host = activity as? FragmentActivity
        // A fragment cannot be added once state is saved, and only a FragmentActivity has a
        // support fragment manager, so both cases report failure.
        if (host == null || host.supportFragmentManager.isStateSaved) {
            if (postResult) EventBus.getDefault().post(CalendarRemindEvent(false))
            return
        }
        // The request code and post flag go into arguments, so they survive recreation of the
        // fragment.
        val fragment = PermissionFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_CODE, requestCode)
                putBoolean(ARG_POST, postResult)
            }
        }
        // The commit runs synchronously, so the fragment's onCreate, and with it the permission
        // request, starts right away.
        host.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
    }

    /** 只负责申请权限并接收结果的无界面 Fragment。 */
    class PermissionFragment : Fragment() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The request is made only on first creation; a recreated fragment waits for the
            // pending result instead of asking again.
            if (savedInstanceState == null) {
                @Suppress("DEPRECATION")
                requestPermissions(PERMISSIONS, requireArguments().getInt(ARG_CODE))
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // The post flag defaults to true if arguments are missing.
            val post = arguments?.getBoolean(ARG_POST) ?: true
            val act = activity
            // Permission is checked again rather than read from grantResults; a detached fragment
            // counts as failure.
            if (act != null && hasCalendarPermission(act)) {
                addSignReminder(act, post)
            } else if (post) {
                EventBus.getDefault().post(CalendarRemindEvent(false))
            }
            // The fragment removes itself whether or not permission was granted.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        const val REMINDER_TITLE = "【签到提醒】今天的签到奖励还没领取哦～"
        /**
         * The title and this time string are what hasReminder and deleteEvent use to find the
         * event.
         */
        const val REMINDER_TIME = "09:00"
        const val REMIND_HOUR = 9
        private const val TAG = "calendar_permission"
        private const val ARG_CODE = "code"
        private const val ARG_POST = "post"
        private val PERMISSIONS = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

        @JvmStatic
        fun hasCalendarPermission(activity: Activity?): Boolean =
            activity != null && CalendarHelper.hasCalendarPermission(activity)

        /** 已经有签到提醒。 */
        @JvmStatic
        fun hasReminder(activity: Activity?): Boolean =
            activity != null && CalendarHelper.hasEvent(activity, REMINDER_TITLE, REMINDER_TIME)

        /** 从明天起每天提醒；已有同样的提醒时先删掉，不会重复。 */
        private fun addSignReminder(activity: Activity, postResult: Boolean) {
            val start = Calendar.getInstance().apply {
                // The first reminder is tomorrow at 09:00:00.000 local time, whatever time it is
                // now. Example: a call at 08:00 or at 22:30 both start the next day at 09:00.
                add(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, REMIND_HOUR)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            // The old event is deleted first, so repeated calls leave a single reminder.
            CalendarHelper.deleteEvent(activity, REMINDER_TITLE, REMINDER_TIME)
            // FREQ=DAILY is an iCalendar recurrence rule that repeats the event every day.
            val ok = CalendarHelper.insertEvent(activity, REMINDER_TITLE, REMINDER_TIME, start, 0, "FREQ=DAILY")
            // The event reports whether the insert succeeded.
            if (postResult) EventBus.getDefault().post(CalendarRemindEvent(ok))
        }
    }
}
