package com.garrilix.jxjb.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.utils.CalendarReminderHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The sign reminder written to the calendar reaches the open "remind me" dialog as a CalendarRemindEvent. */
@RunWith(RobolectricTestRunner.class)
public class RemindMeDialogTest {

    // jxjb-25 (result of jxjb-21/24's reminder)
    @Test
    public void calendarReminderResultClosesTheDialogWithOne() {
        Application app = ApplicationProvider.getApplicationContext();
        testsupport.FakeCalendarProvider.install();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        testsupport.ServerRule.bindStepCounter();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        int[] result = {-1};
        RemindMeDialog.Companion.show(home, r -> {
            result[0] = r;
            return null;
        });
        shadowOf(Looper.getMainLooper()).idle();

        new CalendarReminderHelper().requestCalendarPermission(39321, home, true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("已成功添加至日历", ShadowToast.getTextOfLatestToast());
        assertEquals(1, result[0]);
        assertEquals(true, CalendarReminderHelper.hasReminder(home));
    }
}
