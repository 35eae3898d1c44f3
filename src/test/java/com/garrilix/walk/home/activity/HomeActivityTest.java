/*
 * Robolectric tests of HomeActivity's tab bar and of what the tabs do. Each test builds the
 * activity through start(), which binds the step counter first and keeps the controller so
 * tearDown can pause, stop and destroy it. The tab list comes from TABS, or from AUDIT_TABS once
 * the audit flag is stored and AppConfig is reread. Each tabs entry is a pair of title and
 * fragment tag. The radio button ids run from position plus one, so checking id 1 shows the page
 * tagged tabs.get(0)[1].
 */
package com.garrilix.walk.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.garrilix.common.app.AppConfig;
import com.garrilix.walk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @org.junit.Rule
    public testsupport.ServerRule rule = new testsupport.ServerRule();

    /**
     * Set only by start(). Every test must call start(), because tearDown calls methods on this
     * controller.
     */
    private org.robolectric.android.controller.ActivityController<HomeActivity> controller;

    private HomeActivity start(Intent intent) {
        // The binding is registered before setup() so that it is already in place while the
        // activity is created.
        testsupport.ServerRule.bindStepCounter();
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        return controller.get();
    }

    @org.junit.After
    public void tearDown() {
        controller.pause().stop().destroy();
        unnamed.SoundManager.releaseBgMusic();
    }

    // the start: each tab page gets a tab, and checking a tab shows its page
    @Test
    public void showsEachTabInTheBuild() {
        HomeActivity home = start(new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class));
        RadioGroup group = home.findViewById(R.id.home_tabs);
        assertEquals(HomeActivity.TABS.length, group.getChildCount());
        for (int i = 0; i < home.tabs.size(); i++) {
            // Radio ids are one-based: tab 0 has id 1, tab 1 has id 2, and so on.
            group.check(i + 1);
            Fragment page = home.getSupportFragmentManager().findFragmentByTag(home.tabs.get(i)[1]);
            assertTrue(page.isVisible());
        }
    }

    // audit mode (server switch) shows the tool tabs instead of the reward tabs
    @Test
    public void auditModeShowsToolTabs() {
        // The flag is written with commit() and then reread by update() before the activity
        // starts. Reversing these steps would build the reward tabs.
        AppConfig.instance.getSharedPreferences(AppConfig.PREFS, 0).edit().putBoolean("is_audit", true).commit();
        AppConfig.instance.update();
        HomeActivity home = start(new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class));
        assertEquals(HomeActivity.AUDIT_TABS.length, ((RadioGroup) home.findViewById(R.id.home_tabs)).getChildCount());
        for (String[] tab : home.tabs) assertTrue(tab[1].startsWith("com.garrilix.b_walk_jxjb"));
    }

    // jxjb-17: a tap on the rain page's sign-up popup (over the home tabs) brings the home tabs back on the first tab
    @Test
    public void rainSignUpPopupGoesBackToTheFirstTab() {
        HomeActivity home = start(new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class));
        RadioGroup group = home.findViewById(R.id.home_tabs);
        // Id 2 is the second tab, so a later check of id 1 proves that the popup switched tabs.
        group.check(2);
        // Home is paused and stopped, as when another activity covers it.
        controller.pause().stop();
        com.garrilix.walk.plays.activity.HbyActivity rain = Robolectric.buildActivity(com.garrilix.walk.plays.activity.HbyActivity.class,
                new Intent(home, com.garrilix.walk.plays.activity.HbyActivity.class).putExtra("url", "http://127.0.0.1/hby")).setup().get();
        // The rain page's WebView is the first child of the content view.
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) rain.findViewById(android.R.id.content)).getChildAt(0);
        ((com.garrilix.b_walk_jxjb.base.NewJsInteraction) org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("android"))
                .callNativeWithArgs("{\"type\":\"opened\"}");
        // Idling the main looper lets the posted popup show before getLatestDialog() is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rootView).performClick();
        assertEquals(1, group.getCheckedRadioButtonId());
        Intent back = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        // The restart intent must carry FLAG_ACTIVITY_CLEAR_TOP, checked here by bitmask.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Home is brought back to resumed so that tearDown's pause().stop() runs from a valid
        // state.
        controller.restart().resume();
    }

    // unnamed-31, unnamed-32: the quiz tab plays the answer music alone: the background music of the start config
    // stays off once the home has been reached (KEY_TO_MAIN_ACTIVITY 1)
    @Test
    public void quizTabPlaysTheAnswerMusicOnly() {
        rule.login("13500000031");
        java.util.List<android.media.MediaPlayer> players = new java.util.ArrayList<>();
        // Every data source is given a 1000 ms duration, so players can prepare. The create
        // listener collects every player made from here on.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // The splash loads the start config and then starts the next activity. The wait ends only
        // once it has done so.
        android.app.Activity splash = Robolectric.buildActivity(com.garrilix.common.app.SplashActivity.class).setup().get();
        testsupport.ServerRule.await(() -> org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity() != null);
        HomeActivity home = start(new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class));
        for (int i = 0; i < home.tabs.size(); i++) {
            // The quiz tab is found by its title, column 0, and checked through its one-based id.
            if (home.tabs.get(i)[0].equals("闯关")) ((RadioGroup) home.findViewById(R.id.home_tabs)).check(i + 1);
        }
        testsupport.ServerRule.await(() -> players.stream().anyMatch(p -> org.robolectric.Shadows.shadowOf(p).getSourceResId() == com.garrilix.common.R.raw.dati_music && p.isPlaying()));
        org.robolectric.shadows.util.DataSource music = org.robolectric.shadows.util.DataSource.toDataSource(rule.server().baseUrl() + "files/bg_music.mp3");
        // No player may have the config's background-music file as its source.
        assertTrue(players.stream().noneMatch(p -> music.equals(org.robolectric.Shadows.shadowOf(p).getDataSource())));
    }

    // a tab page that closes itself (the withdraw page's close) gives way to the first tab instead of a blank tab
    @Test
    public void closedTabPageShowsTheFirstTab() {
        HomeActivity home = start(new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class));
        RadioGroup group = home.findViewById(R.id.home_tabs);
        // Id 3 is the third tab, tabs.get(2), which is shown as a DialogFragment.
        group.check(3);
        ((androidx.fragment.app.DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(home.tabs.get(2)[1])).dismissAllowingStateLoss();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Once the dismissal is processed, checking falls back to id 1.
        assertEquals(1, group.getCheckedRadioButtonId());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(home.tabs.get(0)[1]).isVisible());
    }

    // jxjb: the login way handed over by LoginActivity becomes the withdraw way the dialogs read
    @Test
    public void keepsTheLoginWithdrawWay() {
        start(new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class)
                .putExtra("newer_red_packet_withdraw_way", 1));
        // The default of 2 differs from the 1 that is passed, so a missing write would fail this
        // check.
        assertEquals(1, SpUtils.getInt("red_sign_withdraw_type", 2));
    }
}
