/*
 * Plays the app's sounds through static calls on long-lived MediaPlayer fields: one streamed
 * background track, a looping answer-screen track and several short effects. Stored settings read
 * through SpUtils decide whether the background and answer sounds may play. The answer-screen
 * player doubles as a volume channel: the typed effects, the button click and one answer sound
 * lower it to 0.1 through setEffectVolume, and their completion listeners raise it again. The
 * play, pause and release methods catch and print exceptions instead of throwing them.
 */
package unnamed

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.text.TextUtils
import com.garrilix.common.R
import com.garrilix.common.app.AppConfig
import com.garrilix.common.helper.ToastHelper

/**
 * 音效管理器
 */
object SoundManager {
    /**
     * Single shared background player. playBgMusic creates it on first use, and releaseBgMusic
     * or a playback error sets it back to null.
     */
    private var bgMusicPlayer: MediaPlayer? = null
    /**
     * True from when a background player is built until its prepared listener runs; while true,
     * play, pause and release skip start, pause and the first stop, so none of them reaches a
     * player still preparing.
     */
    private var bgMusicLoading: Boolean = true

    @JvmStatic
    fun playBgMusic() {
        val isOpenBgMusic = SpUtils.getBoolean("KEY_OPEN_ALL_BG_MUSIC", true)
        val bgMusicLink = SpUtils.getString("KEY_ALL_BG_MUSIC_LINK", "")
        // A stored 1 under KEY_TO_MAIN_ACTIVITY, also the default when nothing is stored, ends the
        // call before any player is touched.
        if (SpUtils.getInt("KEY_TO_MAIN_ACTIVITY", 1) == 1) {
            return
        }
        // Playback also needs the switch on and a non-empty link; otherwise an existing player is
        // left as it is.
        if (!isOpenBgMusic || TextUtils.isEmpty(bgMusicLink)) {
            return
        }
        try {

            // Only the first call, or the first after release or an error, builds a player;
            // prepareAsync returns at once and the prepared listener starts playback later.
            if (bgMusicPlayer == null) {
                val player = MediaPlayer()
                bgMusicPlayer = player
                player.apply {
                    val audioAttributes = AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
                    setAudioAttributes(audioAttributes)
                    setDataSource(bgMusicLink)
                    isLooping = true
                    bgMusicLoading=true
                    ToastHelper.showToast("加载音乐中，请等待！")
                    prepareAsync()
                    // On error the player is released and the field cleared, so a later call
                    // builds a new one.
                    setOnErrorListener { mp, what, extra ->
                        mp.release()
                        if (bgMusicPlayer === mp) bgMusicPlayer = null
                        false
                    }
                    // Clears the loading flag so later calls may start, pause or stop this player,
                    // then starts it.
                    setOnPreparedListener { mp->
                        bgMusicLoading=false
                        this.start()
                    }
                }
            }

            // Right after a player is built the flag is still true, so this is skipped and the
            // prepared listener starts it; on later calls it resumes a paused, prepared player.
            if (bgMusicPlayer?.isPlaying == false&&!bgMusicLoading) {
                bgMusicPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun pauseBgMusic() {
        try {
            // Skipped while preparing; the prepared listener then starts the track even if a pause
            // was asked for.
            if (bgMusicPlayer?.isPlaying == true&&!bgMusicLoading) {
                bgMusicPlayer?.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun releaseBgMusic() {
        try {
            if (bgMusicPlayer?.isPlaying == true&&!bgMusicLoading) {
                bgMusicPlayer?.stop()
            }
            // The guarded stop above runs only for a playing, prepared player; this second stop
            // covers the other states and swallows its failure so reset and release still run.
            runCatching { bgMusicPlayer?.stop() }
            bgMusicPlayer?.reset()
            bgMusicPlayer?.release()
            bgMusicPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ->主答题界面背景音乐
     */
    private var datiMusicPlayer: MediaPlayer? = null

    @JvmStatic
    fun playDatiMusic() {
        val isOpen = SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
        pauseBgMusic()//每一次跳转都是先暂停APP全局的背景音乐，再次加载答题界面独有的背景音乐
        // The background music stays paused even when the answer music switch is off.
        if (!isOpen) {
            return
        }
        try {
            if (datiMusicPlayer == null) {
                // MediaPlayer.create returns an already prepared player, or null on failure, in
                // which case the next call tries again.
                datiMusicPlayer = MediaPlayer.create(AppConfig.instance, R.raw.dati_music)
                datiMusicPlayer?.isLooping = true
            }

            if (datiMusicPlayer?.isPlaying == false) {
                datiMusicPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun setEffectVolume(volume: Float) {
        // Effects call this to lower the answer music to 0.1 and to restore it to 0.8 or 1.0
        // afterwards; with no answer player it does nothing.
        datiMusicPlayer?.setVolume(volume, volume)
    }

    @JvmStatic
    fun pauseDatiMusic() {
        try {
            if (datiMusicPlayer?.isPlaying == true) {
                datiMusicPlayer?.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun releaseDatiMusic() {
        try {
            datiMusicPlayer?.stop()
            datiMusicPlayer?.release()
            // The next playDatiMusic builds a fresh player that starts from the beginning.
            datiMusicPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //->主答题界面背景音乐 —> end

    /**
     * 首页领金币动画音效
     */
    private var homeCoinType = 0

    @JvmStatic
    fun getHomeCoinType(): Int {
        return homeCoinType
    }

    /**
     * Most recent effect player; each one is released by its completion listener, not by
     * releaseAllPlayers.
     */
    private var effectPlayer: MediaPlayer? = null
    /**
     * Type codes accepted by playTypedEffect, together with homeCoinType (0). Codes 1 and 4 map to
     * one sound, as do 2 and 6; code 4 has no getter.
     */
    private var redPacketComingType = 1 // 1
    private var redPacketSoonType = 4
    private var coinResultType = 2//2
    private var withdrawResultType = 6//6
    private var nineLotteryType = 3//3
    private var redSignType = 5//5
    private var countDownType = 7//7
    private var redPacketClickType = 8//8

    @JvmStatic
    fun getRedPacketClickType(): Int {
        return redPacketClickType
    }

    private var btnClickPlayer: MediaPlayer? = null

    @JvmStatic
    fun getRedPacketComingType(): Int {
        return redPacketComingType
    }

    @JvmStatic
    fun getCoinResultType(): Int {
        return coinResultType
    }

    @JvmStatic
    fun getWithdrawResultType(): Int {
        return withdrawResultType
    }

    @JvmStatic
    fun getNineLotteryType(): Int {
        return nineLotteryType
    }

    @JvmStatic
    fun getRedSignType(): Int {
        return redSignType
    }

    @JvmStatic
    fun getCountDownType(): Int {
        return countDownType
    }

    @JvmStatic
    fun playTypedEffect(type: Int) {
        try {
            // Each known type creates a new player and overwrites effectPlayer; the previous one
            // plays on and is released when it finishes. An unknown type keeps the previous player
            // and replays it if it is idle.
            if (type == homeCoinType) {
                // If create fails it returns null, which clears the field so nothing plays on this
                // call.
                effectPlayer =
                    MediaPlayer.create(AppConfig.instance, R.raw.home_coin_anim_audio)
            } else if (type == redPacketComingType || type == redPacketSoonType) {
                effectPlayer =
                    MediaPlayer.create(AppConfig.instance, R.raw.red_packet_coming_audio)
            } else if (type == coinResultType || type == withdrawResultType) {
                effectPlayer =
                    MediaPlayer.create(AppConfig.instance, R.raw.coin_or_withdraw_result_autio)
            } else if (type == nineLotteryType) {
                effectPlayer =
                    MediaPlayer.create(AppConfig.instance, R.raw.nine_lottery_running_audio)
            } else if (type == redSignType) {
                effectPlayer = MediaPlayer.create(AppConfig.instance, R.raw.red_sign_random_audio)
            } else if (type == countDownType) {
                effectPlayer = MediaPlayer.create(AppConfig.instance, R.raw.red_count_down_audio)
            } else if (type == redPacketClickType) {
                effectPlayer = MediaPlayer.create(AppConfig.instance, R.raw.red_packet_click_audio)
            }
            effectPlayer?.setVolume(1F, 1F)
            // A new player is never playing, so it starts at once; a reused player that is still
            // playing is left alone and the answer music is not lowered again.
            if (effectPlayer?.isPlaying == false) {
                setEffectVolume(0.1F)
                effectPlayer?.start()
                // Set after start; on completion it restores the answer music to 1.0 and releases
                // this player.
                effectPlayer?.setOnCompletionListener { onEffectCompletedLoud(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Brings the answer music back to full volume (1.0) once an effect finishes, and releases the
     * finished effect player.
     */
    private fun onEffectCompletedLoud(mediaPlayer: MediaPlayer) {
        setEffectVolume(1F)
        mediaPlayer.release()
        // The identity check keeps a newer effect, started meanwhile, from losing its reference.
        if (effectPlayer === mediaPlayer) effectPlayer = null
    }

    @JvmStatic
    fun playAnswerBtnClick() {
        try {
            // Created once and kept across clicks; a click that arrives while the sound is still
            // playing is dropped.
            if (btnClickPlayer == null) {
                btnClickPlayer = MediaPlayer.create(AppConfig.instance, R.raw.answer_btn_click)
            }
            btnClickPlayer?.setVolume(1F, 1F)
            if (btnClickPlayer?.isPlaying == false) {
                setEffectVolume(0.1F)
                btnClickPlayer?.start()
                btnClickPlayer?.setOnCompletionListener { onBtnClickCompletion(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun onBtnClickCompletion(it: MediaPlayer?) {
        // Restores the answer music to 0.8 rather than 1.0 and keeps the click player for reuse.
        setEffectVolume(0.8F)
    }

    /**
     * 答题界面:红包
     */
    private var answerErrorPlayer: MediaPlayer? = null
    private var redPacketPlayer: MediaPlayer? = null

    @JvmStatic
    fun playAnswerError() {
        val isOpen = SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
        if (!isOpen) {
            return
        }
        try {
            if (answerErrorPlayer == null) {
                answerErrorPlayer =
                    MediaPlayer.create(AppConfig.instance, R.raw.answer_error)
            }
            answerErrorPlayer?.setVolume(1F, 1F)
            // Unlike the effects, this sound plays over the answer music without lowering it; a
            // request while it still plays is dropped.
            if (answerErrorPlayer?.isPlaying == false) {
                answerErrorPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun playAnswerRedPacket() {
        val isOpen = SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
        if (!isOpen) {
            return
        }
        try {
            // Same pattern as playAnswerError: one lazily created player behind the answer music
            // switch, with no change to the answer music volume.
            if (redPacketPlayer == null) {
                redPacketPlayer =
                    MediaPlayer.create(AppConfig.instance, R.raw.answer_red_packet)
            }
            redPacketPlayer?.setVolume(1F, 1F)
            if (redPacketPlayer?.isPlaying == false) {
                redPacketPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var redLailaPlayer: MediaPlayer? = null

    @JvmStatic
    fun playAnswerRedLaila() {
        val isOpen = SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
        if (!isOpen) {
            return
        }
        try {
            if (redLailaPlayer == null) {
                redLailaPlayer =
                    MediaPlayer.create(AppConfig.instance, R.raw.answer_red_laila)
            }
            redLailaPlayer?.setVolume(1F, 1F)
            if (redLailaPlayer?.isPlaying == false) {
                // Lowers the answer music like the effects, but the completion listener only
                // restores 1.0, so this player is kept until releaseAllPlayers.
                setEffectVolume(0.1F)
                redLailaPlayer?.start()
                redLailaPlayer?.setOnCompletionListener { onAnswerCompletedLoud(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onAnswerCompletedLoud(mediaPlayer: MediaPlayer) {
        setEffectVolume(1F)
    }

    private var extraPlayer: MediaPlayer? = null
    private var nineLotteryPlayer: MediaPlayer? = null
    private var coinPlayer: MediaPlayer? = null

    @JvmStatic
    fun releaseAllPlayers() {
        // Covers the per-sound players only; the background music, answer music and current effect
        // players are released by releaseBgMusic, releaseDatiMusic and the effect completion
        // listener.
        try {
            extraPlayer?.stop()
            extraPlayer?.release()
            extraPlayer = null

            answerErrorPlayer?.stop()
            answerErrorPlayer?.release()
            answerErrorPlayer = null

            redPacketPlayer?.stop()
            redPacketPlayer?.release()
            redPacketPlayer = null

            nineLotteryPlayer?.stop()
            nineLotteryPlayer?.release()
            nineLotteryPlayer = null

            coinPlayer?.stop()
            coinPlayer?.release()
            coinPlayer = null

            btnClickPlayer?.stop()
            btnClickPlayer?.release()
            btnClickPlayer = null

            redLailaPlayer?.stop()
            redLailaPlayer?.release()
            redLailaPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
