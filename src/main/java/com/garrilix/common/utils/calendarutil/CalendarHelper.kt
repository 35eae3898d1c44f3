/*
 * Manages reminder events in the system calendar provider. Every public call first checks both the
 * read and the write calendar permission, and gives up without them. insertEvent finds the first
 * calendar the app may contribute to, or creates a local one, then adds the event and an alert
 * reminder. hasEvent and deleteEvent match events by exact title and description across all
 * calendars, so they also see events the app did not write.
 */
package com.garrilix.common.utils.calendarutil

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import java.util.TimeZone

/**
 * 系统日历（CalendarContract）里的提醒：按标题 + 描述（提醒时刻，如 "07:30"）查找、添加、删除。
 * 没有可写的日历时先建一个本地日历账户。
 */
object CalendarHelper {

    private const val ACCOUNT_NAME = "garrilix"
    private const val ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL

    @JvmStatic
    fun hasCalendarPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED

    /**
     * Returns the id of a writable calendar, or -1 when permission is missing, creating the
     * calendar fails or anything throws.
     */
    private fun calendarId(context: Context): Long {
        if (!hasCalendarPermission(context)) return -1
        val cr = context.contentResolver
        try {
            // Takes the first calendar with at least contributor access; among several, the order
            // is whatever the provider returns.
            cr.query(
                CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
                "${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ?", arrayOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString()), null
            )
                ?.use { if (it.moveToFirst()) return it.getLong(0) }
            // No writable calendar exists, so a local account calendar is built with owner access.
            val values = ContentValues().apply {
                put(CalendarContract.Calendars.NAME, ACCOUNT_NAME)
                put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
                put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME)
                put(CalendarContract.Calendars.VISIBLE, 1)
                put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
                put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME)
                put(CalendarContract.Calendars.SYNC_EVENTS, 1)
                put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
            }
            // The provider lets only sync adapters insert calendars, so the URI marks the caller
            // as one and carries the account name and type.
            val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
                .build()
            // The new row's id is the last path segment of the returned URI; a missing or
            // non-numeric segment gives -1.
            return cr.insert(uri, values)?.lastPathSegment?.toLongOrNull() ?: -1
        } catch (e: Exception) {
            return -1
        }
    }

    /**
     * 添加一条提醒。
     * @param startMillis 开始时间
     * @param remindMinutes 提前多少分钟提醒
     * @param rrule 重复规则（如 "FREQ=DAILY"），空串为不重复
     * @return 是否写入成功
     */
    @JvmStatic
    fun insertEvent(context: Context, title: String, description: String, startMillis: Long, remindMinutes: Int, rrule: String): Boolean {
        val calId = calendarId(context)
        if (calId < 0) return false
        return try {
            val event = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calId)
                put(CalendarContract.Events.TITLE, title)
                put(CalendarContract.Events.DESCRIPTION, description)
                put(CalendarContract.Events.DTSTART, startMillis)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                put(CalendarContract.Events.HAS_ALARM, 1)
                // A one-off event ends ten minutes after it starts. A repeating event is described
                // by DURATION instead, here the same ten minutes, because the provider expects a
                // duration rather than an end time for recurring events.
                if (rrule.isEmpty()) {
                    put(CalendarContract.Events.DTEND, startMillis + 10 * 60 * 1000L)
                } else {
                    put(CalendarContract.Events.RRULE, rrule)
                    put(CalendarContract.Events.DURATION, "PT10M")
                }
            }
            // If the event insert fails, the method returns false before any reminder is added.
            val uri: Uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return false
            val eventId = uri.lastPathSegment?.toLongOrNull() ?: return false
            val reminder = ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, eventId)
                put(CalendarContract.Reminders.MINUTES, remindMinutes)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            // The result of the reminder insert is not checked, so true means that the event was
            // written.
            context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Exact-match selection shared by hasEvent and deleteEvent, with the title and description as
     * its arguments.
     */
    private const val MATCH = "${CalendarContract.Events.TITLE} = ? AND ${CalendarContract.Events.DESCRIPTION} = ?"

    @JvmStatic
    fun hasEvent(context: Context, title: String, description: String): Boolean {
        if (!hasCalendarPermission(context)) return false
        return try {
            context.contentResolver.query(
                CalendarContract.Events.CONTENT_URI, arrayOf(CalendarContract.Events._ID), MATCH, arrayOf(title, description), null
            )?.use { it.count > 0 } ?: false
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun deleteEvent(context: Context, title: String, description: String) {
        if (!hasCalendarPermission(context)) return
        try {
            // Deletes every matching event in any calendar; failures are swallowed.
            context.contentResolver.delete(CalendarContract.Events.CONTENT_URI, MATCH, arrayOf(title, description))
        } catch (e: Exception) {
        }
    }
}
