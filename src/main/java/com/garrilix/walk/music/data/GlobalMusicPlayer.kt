/*
 * Wraps one shared MediaPlayer in a process-wide object and tracks its lifecycle as an integer
 * playState, which is pushed to a single replaceable stateCallback on each change. Callers must
 * call initialize first. loadMusic then prepares a URL asynchronously, onPrepared marks it ready,
 * and play, pause and stop move it between playing, paused and stopped. While it plays, a
 * background executor polls the position and posts a percentage to stateListener on the main
 * thread.
 */
package com.garrilix.walk.music.data

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

//负责统一的音频播放器
object GlobalMusicPlayer : MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnInfoListener,
    MediaPlayer.OnBufferingUpdateListener {

    /**
     * Guards initialize so the MediaPlayer and its listeners are created once; it is never
     * cleared, so a second call does nothing.
     */
    private var initialized = false

    private var mediaPlayer: MediaPlayer? = null

    var currentMusic: MusicData? = null
        private set

    /**
     * State codes as assigned here: 1 idle, 2 source set, 3 preparing, 4 prepared, 5 playing, 6
     * paused, 7 completed, 8 stopped, 9 error. It is volatile because the progress thread reads it
     * through isActive.
     */
    @Volatile
    private var playState = 0
    /**
     * Starts as an empty lambda rather than null; setStateCallback replaces it, so only the last
     * registered callback hears state changes.
     */
    private var stateCallback: ((Int) -> Unit?)? = {}
    var stateListener: ((Int) -> Unit?)? = null
        private set
    private val mainHandler = Handler(Looper.getMainLooper())
    private var progressExecutor: ScheduledExecutorService? = null
    /**
     * One shared Runnable is reposted on every poll, so the main thread delivers whatever progress
     * was stored last, not a queued value for each tick.
     */
    private val progressUpdater = ProgressUpdater()
    private val progressPoller = ProgressPoller()

    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {

    }

    override fun onCompletion(mp: MediaPlayer?) {
        // After onError has reset the player it stays idle (1); listeners still see 7.
        if (playState != 1) {
            playState = 7
        }
        stateCallback?.invoke(7)
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        playState = 9
        stateCallback?.invoke(playState)
        try {
            mediaPlayer?.reset()
            playState = 1
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Returning false makes MediaPlayer go on to call onCompletion, so an error is followed by
        // a 7 callback.
        return false
    }

    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }

    override fun onPrepared(mp: MediaPlayer?) {
        playState = 4
        stateCallback?.invoke(playState)
    }


    fun initialize() {

        if (!initialized) {

            initialized = true

            mediaPlayer = MediaPlayer().apply {
                setOnPreparedListener(this@GlobalMusicPlayer)
                setOnErrorListener(this@GlobalMusicPlayer)
                setOnCompletionListener(this@GlobalMusicPlayer)
                setOnInfoListener(this@GlobalMusicPlayer)
                setAudioStreamType(AudioManager.STREAM_MUSIC)
            }

            playState = 1
            stateCallback?.invoke(playState)
        }
    }


    fun setStateCallback(callback: ((Int) -> Unit?)?) {
        stateCallback = callback
    }

    private val isActive: Boolean
        get() = playState != 1 && playState != 10 && playState != 3

    fun loadMusic(data: MusicData) {

        val player = mediaPlayer ?: return
        currentMusic = data

        try {
            // Reset first so that setDataSource is legal whatever state the previous track left
            // the player in.
            player.reset()
            val musicUrl = currentMusic?.musicUrl ?: ""
            player.setDataSource(musicUrl)
            playState = 2
            stateCallback?.invoke(playState)
            // prepareAsync returns at once, and the player only reaches 4 later in onPrepared, so
            // play called before then is ignored.
            player.prepareAsync()
            playState = 3
            stateCallback?.invoke(playState)
        } catch (e: Exception) {
            playState = 1
            e.printStackTrace()
        }
    }


    fun play() {
        val player = mediaPlayer ?: return


        // Resumes from prepared or paused; from completed it first rewinds to 0. Any other state,
        // such as 3 while preparing, is ignored.
        if (playState == 4 || playState == 6) {
            player.start()
            playState = 5
            stateCallback?.invoke(playState)
            startProgressTimer()
        } else if (playState == 7) {
            player.seekTo(0)
            player.start()
            playState = 5
            stateCallback?.invoke(playState)
        }

    }

    fun pause() {

        val player = mediaPlayer ?: return

        if (playState == 5) {
            player.pause()
            playState = 6
            stateCallback?.invoke(playState)
        }
    }

    @Synchronized
    fun isPlaying(): Boolean {
        if (playState == 10) {
            return false
        }

        return try {
            // A null player throws here and is caught, so the result is false.
            mediaPlayer!!.isPlaying
        } catch (exception: Exception) {
            exception.printStackTrace()
            false
        }
    }

    @Synchronized
    private fun getPosition(): Int {
        return mediaPlayer?.currentPosition ?: 0
    }

    @Synchronized
    private fun getDuration(): Int {
        return mediaPlayer?.duration ?: 0
    }

    fun stop() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer!!.stop()
                playState = 8
                stateCallback?.invoke(playState)
            }
            stopProgressTimer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isLooping(): Boolean {
        return mediaPlayer?.isLooping ?: false
    }

    fun setLooping(looping: Boolean) {
        mediaPlayer?.isLooping = looping
    }

    // 启动进度计时器
    private fun startProgressTimer() {
        if (stateListener == null) {
            return
        }
        // A new executor is needed after stop, because shutdownNow leaves the old one unusable.
        // The poller runs every millisecond.
        if (progressExecutor?.isShutdown == true || progressExecutor == null) {
            val executor = Executors.newSingleThreadScheduledExecutor()
            executor.scheduleAtFixedRate(progressPoller, 0, 1, TimeUnit.MILLISECONDS)
            progressExecutor = executor
        }
    }

    // 停止进度计时器
    private fun stopProgressTimer() {
        if (progressExecutor == null || progressExecutor?.isShutdown == true) {
            return
        }
        progressExecutor?.shutdownNow()
    }

    class ProgressUpdater : Runnable {

        private var progress: Float = 0f

        override fun run() {
            val listener = stateListener
            listener?.invoke(progress.toInt())
        }

        fun setProgress(progress: Float) {
            this.progress = progress
        }
    }

    private class ProgressPoller : Runnable {

        override fun run() {
            if (!isActive) {
                return
            }
            // Poll for position and duration.
            if (mediaPlayer == null || !isPlaying()) {
                return
            }
            val position = getPosition()
            val duration = getDuration()

            // For example, 30000 ms of 60000 gives 50 + 0.9 = 50.9, which is delivered as 50 after
            // toInt truncates; 59950 of 60000 gives 100.8, which is delivered as 100.
            val progress = position * 1.0F / duration * 1.0F * 100 + 0.9F
            progressUpdater.setProgress(progress)
            // Deliver the progress on the main thread.
            mainHandler.post(progressUpdater)
        }
    }

}
