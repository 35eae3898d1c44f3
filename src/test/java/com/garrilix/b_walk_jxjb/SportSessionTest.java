/*
 * Drives the tools module's screens through the same entry points a user taps, with helpers shared
 * from ToolsScreensTest (idle, opened, auditHome, tab) doing the navigation and waiting. setUp
 * runs before each test and gives every MediaPlayer a fixed 60-second length, which lets the sound
 * tests reach a track's end by advancing the main looper clock. Sound-list tests go through
 * firstSoundList and tapRow, which wait for the list's rows and then fire its item-click listener.
 * Analysis tests open the audit home's third tab through analysisWalkList, and the chart test then
 * sends synthetic touches through tap.
 */
package com.garrilix.b_walk_jxjb;

import static com.garrilix.b_walk_jxjb.ToolsScreensTest.idle;
import static com.garrilix.b_walk_jxjb.ToolsScreensTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.b_walk_jxjb.databinding.FragmentToolSportNewBinding;
import com.garrilix.b_walk_jxjb.databinding.FragmentToolStartSportBinding;
import com.garrilix.b_walk_jxjb.player.SoundPlayerManager;
import com.garrilix.b_walk_jxjb.ui.activity.SportResultReplaceActivity;
import com.garrilix.b_walk_jxjb.ui.activity.SportTypeReplaceActivity;
import com.garrilix.b_walk_jxjb.ui.adapter.ToolSoundTypeListAdapter;
import com.garrilix.b_walk_jxjb.ui.fragment.AnalyseFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.AnalyseTypeFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolMainFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolSoundTypeFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolSoundTypeListFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolSportFragmentNew;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolSportResultFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolStartSportFragment;
import com.garrilix.b_walk_jxjb.widget.PeriodBarChartView;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.utils.AppStateUtils;
import com.garrilix.mvvm.room.manager.DatabaseManager;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.music.data.GlobalMusicPlayer;
import com.garrilix.walk.music.data.MusicData;
import com.today.step.lib.TodayStepService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import server.ApiServer;
import testsupport.ServerRule;
import unnamed.SpUtils;

/** The tools module's step home, sport sessions (new and old flow), sounds and analysis chart as the user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class SportSessionTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void setUp() {
        // Clears the click guard, so a click made in an earlier test does not throttle the first
        // click of this one.
        AppStateUtils.resetState();
        // Every media source reports a 60 000 ms duration with a zero preparation delay.
        // soundListPlaysPausesAndMovesOn depends on this when it idles 61 000 ms to pass the end
        // of the first sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    /**
     * Advances the main looper's clock by the given milliseconds, running every posted or delayed
     * task that falls due within that span.
     */
    private static void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static ToolSoundTypeListFragment firstSoundList(ToolSoundTypeFragment sounds) {
        // The type fragment adds its pages as child fragments, so the first page is taken only
        // once one exists.
        ServerRule.await(() -> !sounds.getChildFragmentManager().getFragments().isEmpty());
        ToolSoundTypeListFragment list = (ToolSoundTypeListFragment) sounds.getChildFragmentManager().getFragments().get(0);
        // The list must hold more than one row, because the tests tap rows 0 and 1.
        ServerRule.await(() -> list.getMDatabind().recyclerView.getAdapter().getItemCount() > 1);
        return list;
    }

    private static void tapRow(ToolSoundTypeListFragment list, int position) {
        ToolSoundTypeListAdapter rows = (ToolSoundTypeListAdapter) list.getMDatabind().recyclerView.getAdapter();
        // Fires the adapter's item-click listener directly with the list's root view as the
        // clicked view, so no laid-out row view is needed. idle() then runs whatever the click
        // posted.
        rows.getOnItemClickListener().onItemClick(rows, list.requireView(), position);
        idle();
    }

    // bwalk-02: without the activity permission the step tab asks once (the answer is remembered at once);
    // confirming and granting it starts the step count
    @Test
    public void stepTabAsksForThePermission() {
        // The step counter reports 900, which the step tab must show once the permission is
        // granted.
        TodayStepService.setStep(900);
        // commit() writes the "is_audit" flag synchronously, so the update() call right after
        // reads the new value before the home is built.
        AppConfig.instance.getSharedPreferences(AppConfig.PREFS, 0).edit().putBoolean("is_audit", true).commit();
        AppConfig.instance.update();
        ServerRule.bindStepCounter();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("是否确认开启权限？", ((TextView) tip.findViewById(com.garrilix.common.R.id.tv_tip_title)).getText().toString());
        // The flag is already stored while the dialog is still open, before the user answers, so
        // the question is asked only once.
        assertTrue(SpUtils.getBoolean("IS_SHOW_SPORT_PERMISSION_DIALOG", false));
        tip.findViewById(com.garrilix.common.R.id.tv_tip_confirm).performClick();
        // Robolectric records the permission request but never answers it, so the test grants the
        // permission itself and calls onRequestPermissionsResult with the recorded request code.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACTIVITY_RECOGNITION, asked.requestedPermissions[0]);
        // The permission is granted before the callback runs, so any permission check made inside
        // the callback sees it as held.
        shadowOf(AppConfig.instance).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        // The step fragment is looked up by its class name used as the tag.
        ToolMainFragment main = (ToolMainFragment) home.getSupportFragmentManager().findFragmentByTag(ToolMainFragment.class.getName());
        assertEquals("900", main.getMDatabind().stepNumberTv.getText().toString());
    }

    // bwalk-11, bwalk-15: a sound picked through the sport screen's selector plays there: its title shows, the menu
    // button pauses it and the next button plays the next sound; opening the selector again pauses that sound
    @Test
    public void sportScreenPlaysThePickedSounds() {
        HomeActivity home = ToolsScreensTest.auditHome();
        ToolsScreensTest.tab(home, 0, ToolMainFragment.class).getMDatabind().startTv.performClick();
        ToolSportFragmentNew sport = (ToolSportFragmentNew) opened(home);
        FragmentToolSportNewBinding b = sport.getMDatabind();
        idleFor(1000);
        b.ivBadge1.performClick();
        ToolSoundTypeListFragment list = firstSoundList((ToolSoundTypeFragment) opened(sport.requireActivity()));
        ToolSoundTypeListAdapter rows = (ToolSoundTypeListAdapter) list.getMDatabind().recyclerView.getAdapter();
        tapRow(list, 0);
        // The sport screen's status text shows the title of the tapped first row.
        assertEquals(rows.getData().get(0).getTitle(), b.getViewModel().getStatusText().getValue());
        assertEquals(View.VISIBLE, b.slRoot.getVisibility());

        b.ivMenu.performClick();
        // The menu button acts as pause for the sound that is playing.
        assertFalse(SoundPlayerManager.INSTANCE.isPlaying());
        b.ivBadge5.performClick();
        idle();
        // ivBadge5 is the next button: it starts playing the second row's sound, whose title then
        // appears in the status text.
        assertTrue(SoundPlayerManager.INSTANCE.isPlaying());
        assertEquals(rows.getData().get(1).getTitle(), b.getViewModel().getStatusText().getValue());
        idleFor(1000);
        b.ivBadge1.performClick();
        opened(sport.requireActivity());
        // Opening the selector a second time pauses the sound from the sport screen.
        assertFalse(SoundPlayerManager.INSTANCE.isPlaying());
    }

    // bwalk-19, bwalk-17, bwalk-18: opening the sounds pauses the background music; a tapped sound plays, a second
    // tap pauses it, a third resumes it; when it ends the next sound plays and its row is marked instead
    @Test
    public void soundListPlaysPausesAndMovesOn() {
        GlobalMusicPlayer.INSTANCE.initialize();
        // The background track is a file served by the test server, so the player can load it.
        GlobalMusicPlayer.INSTANCE.loadMusic(new MusicData("雨夜", server.server().baseUrl() + "files/rain.mp3", ""));
        idle();
        GlobalMusicPlayer.INSTANCE.play();
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseReplaceFragmentActivity.Companion.start(new ToolSoundTypeFragment(), from);
        ToolSoundTypeFragment sounds = (ToolSoundTypeFragment) opened(from);
        // Merely opening the sound screen must have paused the background track started above.
        assertFalse(GlobalMusicPlayer.INSTANCE.isPlaying());

        ToolSoundTypeListFragment list = firstSoundList(sounds);
        ToolSoundTypeListAdapter rows = (ToolSoundTypeListAdapter) list.getMDatabind().recyclerView.getAdapter();
        // Three taps on the same row go play, pause, resume. The pause also clears the row's
        // playing mark.
        tapRow(list, 0);
        assertTrue(SoundPlayerManager.INSTANCE.isPlaying());
        tapRow(list, 0);
        assertFalse(SoundPlayerManager.INSTANCE.isPlaying());
        assertFalse(rows.getData().get(0).isPlay());
        tapRow(list, 0);
        assertTrue(SoundPlayerManager.INSTANCE.isPlaying());

        // 61 s passes the 60 s length set in setUp, so the first sound completes. Playback moves
        // to index 1, and the playing mark moves from row 0 to row 1.
        idleFor(61_000);
        assertEquals(1, SoundPlayerManager.INSTANCE.getCurrentIndex());
        assertTrue(SoundPlayerManager.INSTANCE.isPlaying());
        assertFalse(rows.getData().get(0).isPlay());
        assertTrue(rows.getData().get(1).isPlay());
    }

    /** MediaPlayer as the platform has it: stop() throws unless the player is prepared, started, paused, stopped or done. */
    @Implements(android.media.MediaPlayer.class)
    public static class PlatformStopMediaPlayer extends ShadowMediaPlayer {
        @Implementation
        @Override
        protected void _stop() {
            // Only these five states allow stop(). Any other state throws, so a test fails
            // whenever code stops a player that has not finished preparing.
            if (!java.util.EnumSet.of(State.PREPARED, State.STARTED, State.PAUSED, State.STOPPED, State.PLAYBACK_COMPLETED)
                    .contains(getState())) {
                throw new IllegalStateException("stop() in state " + getState());
            }
            super._stop();
        }
    }

    // bwalk-17: a second sound tapped while the first one still loads releases the first one's player
    @Test
    @Config(shadows = PlatformStopMediaPlayer.class)
    public void soundTappedWhileLoadingReleasesThePreviousPlayer() {
        java.util.List<ShadowMediaPlayer> players = new java.util.ArrayList<>();
        // Shadows are collected in creation order, so players.get(0) belongs to the player the
        // first tap created.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseReplaceFragmentActivity.Companion.start(new ToolSoundTypeFragment(), from);
        ToolSoundTypeListFragment list = firstSoundList((ToolSoundTypeFragment) opened(from));
        ToolSoundTypeListAdapter rows = (ToolSoundTypeListAdapter) list.getMDatabind().recyclerView.getAdapter();
        // The two taps run with no idle between them, so nothing the first tap posted to the main
        // looper has run when the second tap arrives.
        rows.getOnItemClickListener().onItemClick(rows, list.requireView(), 0);
        rows.getOnItemClickListener().onItemClick(rows, list.requireView(), 1);
        // END is the state a player reaches after release().
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    // bwalk-22: tapping a bar of the analysis chart selects it and greys the totals; a tap beside the bars
    // clears the selection
    @Test
    public void chartBarTapSelectsAndClears() {
        server.login("13800000031");
        RecyclerView rv = analysisWalkList(R.id.bar_chart).getMDatabind().recyclerView;
        PeriodBarChartView chart = rv.findViewById(R.id.bar_chart);
        TextView km = rv.findViewById(R.id.tv_km);
        int plain = km.getCurrentTextColor();
        // The chart is drawn once into an off-screen bitmap of its own size before any tap, and
        // the taps that follow rely on that drawn state.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));

        // The tap lands 8 px right of the y axis on the bottom pixel row, which hits the first
        // bar. Selecting a bar turns the kilometre total grey (color_E8E8E8).
        tap(chart, chart.getYAxisWidth() + 8, chart.getHeight() - 1);
        assertEquals(AppConfig.instance.getColor(R.color.color_E8E8E8), km.getCurrentTextColor());
        // x = 2 falls inside the y-axis strip, beside the bars, so the selection clears and the
        // original text colour returns.
        tap(chart, 2, chart.getHeight() - 1);
        assertEquals(plain, km.getCurrentTextColor());
    }

    // bwalk-21: the analysis tab's 30天 asks for and shows the last thirty days
    @Test
    public void thirtyDaysShowThirtyDays() {
        server.login("13800000033");
        AnalyseTypeFragment walk = analysisWalkList(R.id.tv_thirty_day);
        RecyclerView rv = walk.getMDatabind().recyclerView;
        rv.findViewById(R.id.tv_thirty_day).performClick();
        // The data is null-checked first because the result can be posted before it carries data.
        // The wait ends only when the history holds exactly 30 days.
        ServerRule.await(() -> walk.getMViewModel().getAnalyseResult().getValue().getData() != null
                && walk.getMViewModel().getAnalyseResult().getValue().getData().getHistory().size() == 30);
    }

    /** The audit home's 分析 tab, its walk page once its list shows the view with the given id. */
    private static AnalyseTypeFragment analysisWalkList(int viewId) {
        // Tab index 2 of the audit home is the analysis tab.
        AnalyseFragment analyse = ToolsScreensTest.tab(ToolsScreensTest.auditHome(), 2, AnalyseFragment.class);
        ServerRule.await(() -> !analyse.getChildFragmentManager().getFragments().isEmpty());
        AnalyseTypeFragment walk = (AnalyseTypeFragment) analyse.getChildFragmentManager().getFragments().get(0);
        RecyclerView rv = walk.getMDatabind().recyclerView;
        // Each poll advances the clock by 100 ms, so delayed work that fills the list can run
        // between checks. The wait ends once the requested view id exists inside the list.
        ServerRule.await(() -> {
            idleFor(100);
            return rv.findViewById(viewId) != null;
        });
        return walk;
    }

    private static void tap(View view, float x, float y) {
        // Both events share the same down time, and the up event comes 50 ms after the down at the
        // same point, with meta state 0. The view therefore receives a short tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

}
