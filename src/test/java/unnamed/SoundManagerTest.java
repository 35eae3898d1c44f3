/*
 * Checks SoundManager's playback rules through Robolectric's ShadowMediaPlayer. Every player
 * created is collected in creation order, so a test picks the music player and the effect player
 * by index. Any source reports a playable length, and tearDown releases the static players so none
 * carries into the next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // MediaInfo(1000, 0) gives any source a 1000 ms duration and no preparation delay, so
        // players can start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The list index is the creation order: the first player made in a test is at 0.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @After
    public void tearDown() {
        // SoundManager keeps its players in statics, so they outlive the test unless they are
        // released here.
        SoundManager.releaseBgMusic();
        SoundManager.releaseDatiMusic();
        SoundManager.releaseAllPlayers();
    }

    // unnamed-32, unnamed-33: answer music loops and is ducked to 0.1 while an effect plays, back to 1 after
    @Test
    public void effectDucksAnswerMusic() {
        SoundManager.playDatiMusic();
        MediaPlayer music = players.get(0);
        assertTrue(music.isPlaying());

        SoundManager.playTypedEffect(SoundManager.getCoinResultType());
        MediaPlayer effect = players.get(1);
        assertTrue(effect.isPlaying());
        assertEquals(0.1f, shadowOf(music).getLeftVolume(), 0.001f);
        // Firing completion by hand ends the effect, and that must raise the music back to full
        // volume.
        shadowOf(effect).invokeCompletionListener();
        assertEquals(1f, shadowOf(music).getLeftVolume(), 0.001f);
    }

    // unnamed-34: answer sounds are silent when the answer-music switch is off
    @Test
    public void answerSoundsFollowTheSwitch() {
        // The switch is written between play calls, so the test also shows that it is read on each
        // call.
        SpUtils.putBoolean("KEY_OPEN_ANSWER_MUSIC", false);
        SoundManager.playAnswerError();
        assertEquals(0, players.size());
        SpUtils.putBoolean("KEY_OPEN_ANSWER_MUSIC", true);
        SoundManager.playAnswerError();
        assertTrue(players.get(0).isPlaying());
    }
}
