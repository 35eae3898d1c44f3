/*
 * Robolectric tests of the music list and player fragments, each hosted by
 * BaseReplaceFragmentActivity. open() hands a fragment to the Companion's createIntent with a
 * throwaway FragmentActivity, discards the returned intent and builds the host without one. The
 * fragment therefore reaches the host through state that createIntent keeps. page() reads the
 * hosted fragment from the library's content container. After clicks the tests idle the main
 * looper so posted work runs. Playback goes through ShadowMediaPlayer, which needs media info
 * registered for each URL before a track is prepared.
 */
package com.garrilix.walk.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.databinding.ToolFragmentMusicListBinding;
import com.garrilix.walk.music.data.MusicData;
import com.garrilix.walk.music.fragment.ToolMusicListFragment;
import com.garrilix.walk.music.fragment.ToolMusicPlayFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.ServerRule;

/** The meditation music list and player, hosted by BaseReplaceFragmentActivity. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Returns null when nothing sits in the content container; callers cast the result straight to
     * the fragment type they expect.
     */
    private static Fragment page(BaseReplaceFragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(com.example.library_mvvm.R.id.content);
    }

    private static BaseReplaceFragmentActivity open(Fragment fragment) {
        // The FragmentActivity is only built, never set up; it serves as the context argument.
        BaseReplaceFragmentActivity.Companion.createIntent(fragment, Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).get());
        return Robolectric.buildActivity(BaseReplaceFragmentActivity.class).setup().get();
    }

    // walk-52, walk-61, walk-66: the list loads from the server, one "全部" page plus one per category; a tap opens the player with that track
    @Test
    public void listGroupsByCategoryAndOpensThePlayer() {
        BaseReplaceFragmentActivity activity = open(new ToolMusicListFragment());
        ToolMusicListFragment list = (ToolMusicListFragment) page(activity);
        ToolFragmentMusicListBinding b = list.mDatabind;
        // More than one pager item means the "全部" page and at least one category page exist.
        ServerRule.await(() -> b.musicVp2.getViewPager2().getAdapter() != null
                && b.musicVp2.getViewPager2().getAdapter().getItemCount() > 1);
        // A one-element array lets the lambda store the RecyclerView it finds, since a lambda can
        // only capture effectively final locals.
        RecyclerView[] rv = new RecyclerView[1];
        ServerRule.await(() -> (rv[0] = findRecycler(b.musicVp2)) != null && rv[0].getAdapter() != null
                && rv[0].getAdapter().getItemCount() > 0);
        // Giving the list a 1000 by 2000 frame lays out its rows; without it findViewByPosition(0)
        // returns null and the click below throws.
        rv[0].measure(0, 0);
        rv[0].layout(0, 0, 1000, 2000);
        View first = rv[0].getLayoutManager().findViewByPosition(0);
        first.performClick();
        // A tapped row starts another BaseReplaceFragmentActivity, and the player fragment is read
        // from the host built with that intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseReplaceFragmentActivity.class.getName(), started.getComponent().getClassName());
        BaseReplaceFragmentActivity player = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, started).setup().get();
        ToolMusicPlayFragment play = (ToolMusicPlayFragment) page(player);
        // The tapped track arrives as a Serializable under "MusicData" in the fragment arguments;
        // its name must match the title of the row that was clicked.
        MusicData data = (MusicData) play.getArguments().getSerializable("MusicData");
        assertEquals(((TextView) first.findViewById(R.id.tvMusicTitle)).getText().toString(), data.getMusicName());
        // Lets the player's posted UI updates run before its title view is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(data.getMusicName(), ((TextView) play.getView().findViewById(R.id.tvMusicName)).getText().toString());
    }

    /**
     * Depth-first search for the first RecyclerView whose adapter is a ToolMusicListAdapter; other
     * RecyclerViews are searched through, not returned. It returns null when none exists yet, so
     * the await keeps waiting.
     */
    private static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof com.garrilix.walk.music.adapter.ToolMusicListAdapter) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = findRecycler(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    // walk-54: the shared player prepares the track and plays it at once; 暂停 pauses it
    @Test
    public void playerPlaysTheTrackAndPauses() {
        MusicData data = new MusicData("雨夜", "http://127.0.0.1/files/rain.mp3", "");
        // ShadowMediaPlayer needs info registered for a data source before that source is
        // prepared: here a 60 000 ms track with no preparation delay.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(data.getMusicUrl()),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0));
        ToolMusicPlayFragment fragment = new ToolMusicPlayFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putSerializable("MusicData", data);
        fragment.setArguments(args);
        // The fragment carries the track in its arguments, so opening it is enough for the player
        // to prepare and start.
        View root = page(open(fragment)).getView();
        shadowOf(Looper.getMainLooper()).idle();
        // GlobalMusicPlayer.INSTANCE is a single object, so its playing state is the one the
        // fragment drives.
        assertTrue(com.garrilix.walk.music.data.GlobalMusicPlayer.INSTANCE.isPlaying());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tvPause).getVisibility());
        root.findViewById(R.id.tvPause).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.tvPlay).getVisibility());
    }

    // walk-53: the mode wheel starts on 循环播放; choosing a mode needs a login
    @Test
    public void timerModeNeedsALogin() {
        // No arguments are set, so the player opens without a track.
        BaseReplaceFragmentActivity activity = open(new ToolMusicPlayFragment());
        ToolMusicPlayFragment play = (ToolMusicPlayFragment) page(activity);
        View root = play.getView();
        root.findViewById(R.id.tvTimer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.llTimer).getVisibility());
        com.garrilix.walk.widget.WheelView wheel = root.findViewById(R.id.wheelView);
        // The wheel's value is used as an index into its displayed values, so the selected entry
        // is "循环播放".
        assertEquals("循环播放", wheel.getDisplayedValues()[wheel.getValue()]);
        // The first confirm happens while logged out and leaves tvMode hidden. The same click
        // after login shows the mode and closes the wheel.
        root.findViewById(R.id.tvTimerOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, root.findViewById(R.id.tvMode).getVisibility());
        rule.login("13800000521");
        root.findViewById(R.id.tvTimerOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("循环播放", ((TextView) root.findViewById(R.id.tvMode)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.llTimer).getVisibility());
    }
    // walk-55: opening the music player pauses the white-noise sound that is playing
    @Test
    public void musicPlayerPausesThePlayingSound() {
        // SoundPlayerManager.INSTANCE is a single object; its playlist is filled here and emptied
        // in the finally block so no track is left for other tests.
        com.garrilix.b_walk_jxjb.player.SoundPlayerManager sounds = com.garrilix.b_walk_jxjb.player.SoundPlayerManager.INSTANCE;
        String url = "http://127.0.0.1/files/sea.mp3";
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(url),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Gson builds the playlist item from JSON that sets only audiourl, so every other field
        // keeps its default.
        sounds.getPlaylist().add(new com.google.gson.Gson().fromJson("{\"audiourl\":\"" + url + "\"}",
                com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2.class));
        try {
            sounds.playCurrent();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(sounds.isPlaying());
            // The player is opened with no track; opening it alone has to pause the sound.
            open(new ToolMusicPlayFragment());
            shadowOf(Looper.getMainLooper()).idle();
            org.junit.Assert.assertFalse(sounds.isPlaying());
        } finally {
            // Runs even when an assertion fails, releasing the player and emptying the playlist.
            sounds.release();
            sounds.getPlaylist().clear();
        }
    }
}
