package com.garrilix.jxjb.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.walk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class MyTomorrowSignBalanceDialogTest {

    // jxjb-24: "提醒我" writes the calendar reminder; on success the button becomes "明日再来", which reports 1.
    @Test
    public void remindMeAddsReminderThenComeTomorrowReportsOne() {
        testsupport.FakeCalendarProvider.install();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        List<Integer> results = new ArrayList<>();
        MyTomorrowSignBalanceDialog dialog = new MyTomorrowSignBalanceDialog(activity, "0.88", "", false, r -> {
            results.add(r);
            return Unit.INSTANCE;
        });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        TextView open = dialog.findViewById(R.id.openTv);
        assertEquals("0.88", ((TextView) dialog.findViewById(R.id.contentMoneyTv)).getText().toString());
        assertEquals("提醒我", open.getText().toString());

        dialog.findViewById(R.id.openIv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("明日再来", open.getText().toString());
        dialog.findViewById(R.id.openIv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1), results);
    }
}
