/*
 * A singleton that holds at most one MediaPlayer for recordings, the path it plays and a LiveData
 * of whether it is playing. play releases any earlier player and prepares the new file
 * synchronously before starting it. pause, resume and the getters act on whichever player is held,
 * and the getters fall back to false or 0 when the player is in an illegal state. The LiveData is
 * set with setValue, so calls belong on the main thread.
 */
package com.garrilix.walk.sleep.record

import android.media.MediaPlayer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** 播放睡眠录音的共享播放器；播放状态（是否在播）通过 getPlayState 通知。 */
object RecordMediaPlayer {

    private var player: MediaPlayer? = null
    private var currentPath: String? = null
    private val playState = MutableLiveData(false)

    @JvmStatic
    fun getPlayState(): LiveData<Boolean> = playState

    @JvmStatic
    fun getCurrentPath(): String? = currentPath

    @JvmStatic
    fun isPlaying(): Boolean = try {
        player?.isPlaying == true
    } catch (e: IllegalStateException) {
        false
    }

    /** 从头播放 path；之前的录音停掉。 */
    @JvmStatic
    fun play(path: String) {
        release()
        val p = MediaPlayer()
        try {
            p.setDataSource(path)
            p.prepare()
            // On completion only the state turns false; the player and path are kept, and calling
            // start on a completed MediaPlayer plays it again from the beginning.
            p.setOnCompletionListener { playState.value = false }
            p.start()
        } catch (e: Exception) {
            e.printStackTrace()
            p.release()
            return
        }
        player = p
        currentPath = path
        playState.value = true
    }

    @JvmStatic
    fun pause() {
        if (isPlaying()) {
            player?.pause()
            playState.value = false
        }
    }

    @JvmStatic
    fun resume() {
        // Without a held player, resume does nothing.
        val p = player ?: return
        if (!isPlaying()) {
            p.start()
            playState.value = true
        }
    }

    @JvmStatic
    fun getDuration(): Int = try {
        player?.duration ?: 0
    } catch (e: IllegalStateException) {
        0
    }

    @JvmStatic
    fun getCurrentPosition(): Int = try {
        player?.currentPosition ?: 0
    } catch (e: IllegalStateException) {
        0
    }

    @JvmStatic
    fun release() {
        // Safe to call when nothing is held; it still resets the path and pushes false.
        player?.release()
        player = null
        currentPath = null
        playState.value = false
    }
}
