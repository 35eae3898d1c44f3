/*
 * Exercises CalendarTargetNotifyUtil against a calendar provider installed before each test, with
 * a plain Activity as context. Adding writes reminder events and closing removes them; both report
 * the outcome by a toast, and the tests await that toast because the work completes
 * asynchronously. Events are counted by their title and by a description equal to the reminder
 * time. One test adds a read-only calendar first; another grants no calendar permission.
 */
package com.garrilix.common.utils.calendarutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.CalendarContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.FakeCalendarProvider;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class CalendarTargetNotifyUtilTest {
    private Activity activity;

    @Before
    public void setUp() {
        // Installed in every @Before, before the activity whose content resolver the tests query.
        FakeCalendarProvider.install();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Counts events with the reminder title whose description is the given time, so 30 daily
     * reminders at 07:30 give 30.
     */
    private int reminders(String time) {
        try (Cursor c = activity.getContentResolver().query(CalendarContract.Events.CONTENT_URI, null,
                "title = ? AND description = ?", new String[] {"【晨光运动】今日还未完成打卡！", time}, null)) {
            return c.getCount();
        }
    }

    // jxjb-54: with calendar permission, turning the target reminder on writes 30 daily events at the time and says so;
    // turning it off deletes them and says so.
    @Test
    public void addsThirtyDailyRemindersAndDeletesThem() {
        // Both read and write permission are granted; the last test grants neither.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        CalendarTargetNotifyUtil util = new CalendarTargetNotifyUtil(activity, "07:30", 0);
        util.addCalenderIfMissing(true);
        // The latest toast is polled because the success toast appears only after the events are
        // written.
        ServerRule.await(() -> "目标打卡提醒设置成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(30, reminders("07:30"));
        // Closing removes every reminder for that time, so the count drops from 30 to 0.
        util.closeCalender(true);
        ServerRule.await(() -> "提醒删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, reminders("07:30"));
    }

    // A read-only calendar (a subscribed one) takes no reminders: they go into a writable calendar.
    @Test
    public void remindersSkipAReadOnlyCalendar() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ContentValues subscribed = new ContentValues();
        // A calendar whose access level allows reading only; its id is taken from the URI the
        // insert returns.
        subscribed.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_READ);
        long readOnly = ContentUris.parseId(activity.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, subscribed));
        new CalendarTargetNotifyUtil(activity, "07:30", 0).addCalenderIfMissing(true);
        ServerRule.await(() -> "目标打卡提醒设置成功！".equals(ShadowToast.getTextOfLatestToast()));
        try (Cursor c = activity.getContentResolver().query(CalendarContract.Events.CONTENT_URI, null,
                "calendar_id = " + readOnly, null, null)) {
            assertEquals(0, c.getCount());
        }
        assertEquals(30, reminders("07:30"));
    }

    // Without calendar permission nothing is written and no success is claimed.
    @Test
    public void withoutPermissionNothingIsAdded() throws Exception {
        new CalendarTargetNotifyUtil(activity, "07:30", 0).addCalenderIfMissing(true);
        // Nothing should happen, so there is no event to await; 200 ms gives background work time,
        // then idling the main looper runs anything it posted, so a late toast would still be
        // seen.
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
