/*
 * Robolectric tests that move SleepRecordActivity through its ready, recording and result child
 * fragments. start() clears the click-interval state and sets up the activity. step() advances the
 * main looper by two seconds and reads the current child of the SleepRecordFragment's container.
 * Several tests grant RECORD_AUDIO on the application shadow first, so 开始记录 goes straight to
 * recording. Values stored through SpUtils, AdConfig.config and RecordMediaPlayer are static or
 * stored state that later tests in the same JVM can see.
 */
package com.garrilix.walk.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garrilix.walk.R;
import com.garrilix.walk.sleep.record.RecordMediaPlayer;
import com.garrilix.walk.sleep.ui.SleepRecordActivity;
import com.garrilix.walk.sleep.ui.fragment.SleepRecordFragment;
import com.garrilix.walk.sleep.ui.fragment.SleepRecordReadyFragment;
import com.garrilix.walk.sleep.ui.fragment.SleepRecordResultFragment;
import com.garrilix.walk.sleep.ui.fragment.SleepRecordingFragment;
import com.garrilix.walk.sleep.viewmodel.RecordViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import unnamed.AdConfig;
import unnamed.SpUtils;

/** Sleep recording: ready → (microphone permission) → recording → result, in its host activity. */
@RunWith(RobolectricTestRunner.class)
public class SleepRecordTest {

    /**
     * idleFor moves the paused main looper's clock forward two seconds and runs every task due by
     * then, including delayed posts that a plain idle() would leave queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static Fragment step(SleepRecordActivity activity) {
        idle();
        // Assumes the SleepRecordFragment is the activity's first fragment; the cast throws
        // otherwise.
        SleepRecordFragment host = (SleepRecordFragment) activity.getSupportFragmentManager().getFragments().get(0);
        return host.getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static SleepRecordActivity start() {
        // the click-interval guard keeps its last click across tests (the clock restarts)
        com.garrilix.common.utils.AppStateUtils.resetState();
        return Robolectric.buildActivity(SleepRecordActivity.class).setup().get();
    }

    // walk-56, walk-57: the page opens on the ready step; 开始记录 without the microphone asks for it, and the grant starts recording
    @Test
    public void startAsksForTheMicrophoneThenRecords() {
        SleepRecordActivity activity = start();
        Fragment ready = step(activity);
        assertTrue(ready instanceof SleepRecordReadyFragment);
        ready.getView().findViewById(R.id.tvStartRecord).performClick();
        idle();
        // Without the permission the click stays on the ready step and only issues the permission
        // request.
        assertTrue(step(activity) instanceof SleepRecordReadyFragment);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        java.util.Map<String, Boolean> granted = new java.util.HashMap<>();
        granted.put(Manifest.permission.RECORD_AUDIO, true);
        // new ViewModelProvider(activity) returns the same activity-scoped RecordViewModel each
        // time, so the map set here reaches the instance the screens use.
        new ViewModelProvider(activity).get(RecordViewModel.class).getPermissionResult().setValue(granted);
        assertTrue(step(activity) instanceof SleepRecordingFragment);
        assertTrue(new ViewModelProvider(activity).get(RecordViewModel.class).isRecording());
    }

    // walk-58: the recording screen shows the wake time; a long press on the alarm ends the record, uses one sleep record and shows the result
    @Test
    public void longPressEndsTheRecordAndUsesOne() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A wake time of 7 h 5 min is shown as "07:05". The use count starts at 3 and must drop to
        // 2 after one record ends.
        SpUtils.put("WAKEUP_TIME_KEY", 7);
        SpUtils.put("WAKEUP_TIME_MINUTE_KEY", 5);
        SpUtils.put("KEY_USE_TIMES_SLEEP_RECORD", 3);
        SleepRecordActivity activity = start();
        step(activity).getView().findViewById(R.id.tvStartRecord).performClick();
        Fragment recording = step(activity);
        assertEquals("将于07:05唤醒你", ((TextView) recording.getView().findViewById(R.id.tvWakeTip)).getText().toString());
        recording.getView().findViewById(R.id.alarmView).performLongClick();
        Fragment result = step(activity);
        assertTrue(result instanceof SleepRecordResultFragment);
        assertEquals(2, SpUtils.getInt("KEY_USE_TIMES_SLEEP_RECORD", 0));
        assertEquals("睡眠声音 (共1条)", ((TextView) result.getView().findViewById(R.id.tvDesc)).getText().toString());
        assertTrue(((TextView) ((RecyclerView) result.getView().findViewById(R.id.rvWeek)).getChildAt(3).findViewById(R.id.tvTopValue))
                .getText().toString().equals("差"));
    }

    // a sleep of 59 min 30 s rounds up to a whole hour: 1小时0分钟, not 0小时60分钟
    @Test
    public void roundedMinutesCarryIntoTheHour() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SleepRecordActivity activity = start();
        step(activity).getView().findViewById(R.id.tvStartRecord).performClick();
        Fragment recording = step(activity);
        // Moves the start back 3570 s (59 min 30 s). The elapsed 59.5 minutes round up to 60,
        // which must carry into the hour and show as 1小时0分钟.
        new ViewModelProvider(activity).get(RecordViewModel.class).setStartTime(System.currentTimeMillis() - (59 * 60 + 30) * 1000L);
        recording.getView().findViewById(R.id.alarmView).performLongClick();
        Fragment result = step(activity);
        assertEquals("1小时0分钟", ((TextView) ((RecyclerView) result.getView().findViewById(R.id.rvWeek)).getChildAt(2).findViewById(R.id.tvTopValue))
                .getText().toString());
    }

    // walk-59: with the unlock switch on, a recording plays only after the unlock video; the video's reward unlocks it
    @Test
    public void recordingPlaysAfterTheUnlockVideo() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Turns on the unlock switch in the static AdConfig.config before the activity starts.
        AdConfig.config.setKspjssmsy_switch(true);
        SleepRecordActivity activity = start();
        step(activity).getView().findViewById(R.id.tvStartRecord).performClick();
        step(activity).getView().findViewById(R.id.alarmView).performLongClick();
        SleepRecordResultFragment result = (SleepRecordResultFragment) step(activity);
        String path = new ViewModelProvider(activity).get(RecordViewModel.class).getRecordPaths().get(0);
        // The recorded file's path is registered as a 5 000 ms clip so ShadowMediaPlayer can
        // prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5_000, 0));
        RecyclerView list = result.getView().findViewById(R.id.resultRv);
        // Measuring and laying out the list creates its row views; without them getChildAt(0) is
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 500, 1000);
        list.getChildAt(0).performClick();
        idle();
        // The first tap opens the unlock dialog and plays nothing, so no path is current.
        assertNull(RecordMediaPlayer.getCurrentPath());
        // The unlock dialog is taken as the result page's first child fragment.
        androidx.fragment.app.DialogFragment unlock = (androidx.fragment.app.DialogFragment) result.getChildFragmentManager().getFragments().get(0);
        unlock.getDialog().findViewById(R.id.tvUnlock).performClick();
        idle();
        // After the unlock tap, the same row plays its file.
        list.getChildAt(0).performClick();
        idle();
        assertEquals(path, RecordMediaPlayer.getCurrentPath());
    }
}
