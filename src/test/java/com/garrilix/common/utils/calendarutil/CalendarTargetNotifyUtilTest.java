package com.garrilix.common.utils.calendarutil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.provider.CalendarContract;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.DeviceCalendar;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class CalendarTargetNotifyUtilTest {

    private static int events(Activity a) {
        try (Cursor c = a.getContentResolver().query(CalendarContract.Events.CONTENT_URI, null,
                CalendarContract.Events.DESCRIPTION + " = ?", new String[]{"07:30"}, null)) {
            return c.getCount();
        }
    }

    // jxjb-54: with calendar permission, 30 daily reminders are added (once) and removed again
    @Test
    public void addsThirtyDailyRemindersAndRemovesThem() {
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CalendarTargetNotifyUtil util = new CalendarTargetNotifyUtil(activity, "07:30", 0);

        util.addCalenderIfMissing(true);
        ServerRule.await(() -> "目标打卡提醒设置成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(30, events(activity));

        util.closeCalender(true);
        ServerRule.await(() -> "提醒删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, events(activity));
    }
}
