package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import com.garrilix.common.app.SplashActivity;

import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @After
    public void tearDown() {
        SoundManager.releaseBgMusic();
        SoundManager.releaseDatiMusic();
        SoundManager.releaseAllPlayers();
    }

    // unnamed-31: the app music streams from the link of the server config the start loads, only once
    // the home page has been reached
    @Test
    public void backgroundMusicStartsAfterHomeReached() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ServerRule.await(() -> shadowOf(splash).getNextStartedActivity() != null);
        SoundManager.playBgMusic();
        assertEquals(0, players.size());

        SpUtils.saveInt("KEY_TO_MAIN_ACTIVITY", 1);
        SoundManager.playBgMusic();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, players.size());
        assertEquals(DataSource.toDataSource(rule.server().baseUrl() + "files/bg_music.mp3"), shadowOf(players.get(0)).getDataSource());
        assertTrue(players.get(0).isPlaying());
        assertTrue(players.get(0).isLooping());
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
        shadowOf(effect).invokeCompletionListener();
        assertEquals(1f, shadowOf(music).getLeftVolume(), 0.001f);
    }

    // unnamed-34: answer sounds are silent when the answer-music switch is off
    @Test
    public void answerSoundsFollowTheSwitch() {
        SpUtils.putBoolean("KEY_OPEN_ANSWER_MUSIC", false);
        SoundManager.playAnswerError();
        assertEquals(0, players.size());
        SpUtils.putBoolean("KEY_OPEN_ANSWER_MUSIC", true);
        SoundManager.playAnswerError();
        assertTrue(players.get(0).isPlaying());
    }
}
