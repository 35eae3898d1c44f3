/*
 * Plays a list of audio URLs one after another in a loop, with at most one live MediaPlayer.
 * playCurrent releases the old player and prepares a new one for playlist[currentIndex].
 * onPrepared starts it, and onPlaybackCompleted advances the index and calls playCurrent again.
 * Both report the index, a flag and the list through appViewModel.autoNextMusic. The flag is true
 * on start and false on advance.
 */
package com.garrilix.b_walk_jxjb.player

import android.media.MediaPlayer
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.callshow.AutoNextMusicModel
import com.garrilix.common.model.callshow.SoundTypeListBean
import java.io.IOException

/**
 *
 * @Des 声音播放器管理
 */
object SoundPlayerManager {
    private var mediaPlayer: MediaPlayer? = null
    var currentIndex = 0
    var playlist: MutableList<SoundTypeListBean.Result.Data.Data_2> = mutableListOf()


    private fun onPrepared(mediaPlayer: MediaPlayer) {
        // 当音频准备完成后，开始播放
        mediaPlayer.start()
        // setValue must run on the main thread. MediaPlayer delivers callbacks on the looper of
        // the thread that created it, so playCurrent should be called on the main thread.
        appViewModel.autoNextMusic.setValue(
                AutoNextMusicModel(currentIndex, true, playlist))
    }

    private fun onPlaybackCompleted(mediaPlayer: MediaPlayer) {
        // 当音频播放完成后，自动播放下一首并循环
        val nextIndex = currentIndex + 1
        // With three items, finishing index 2 wraps to 0.
        currentIndex = if (nextIndex >= playlist.size) 0 else nextIndex

        playCurrent()
        // This runs after playCurrent returns, so the false notice for the new index arrives
        // before its true notice, which waits for async preparation.
        appViewModel.autoNextMusic.setValue(
                AutoNextMusicModel(currentIndex, false, playlist))
    }


    fun isPlaying(): Boolean {
        // An empty playlist reports false even while a player exists.
        return mediaPlayer?.takeIf { playlist.isNotEmpty() }?.isPlaying ?: false
    }

    // 播放播放列表中的当前项
    fun playCurrent() {
        if (playlist.isEmpty()) {
            return
        }
        // Out-of-range indexes wrap. Anything past the end goes to 0, and anything below 0 goes to
        // the last item, so -1 in a list of 4 becomes 3.
        if (currentIndex >= playlist.size) {
            currentIndex = 0
        } else if (currentIndex < 0) {
            currentIndex = playlist.size - 1
        }

        // 释放之前的资源（如果有）
        release()
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer?.apply {
                setDataSource(playlist[currentIndex].audiourl) //设置网络路径
                prepareAsync() //准备音频（异步）
                setOnPreparedListener {
                    this@SoundPlayerManager.onPrepared(it)
                }
                //设置音频在整个过程中保持设备唤醒
                setScreenOnWhilePlaying(true)
                // 设置播放完成时的监听器
                setOnCompletionListener {
                    // 获取下一首歌曲的索引
                    this@SoundPlayerManager.onPlaybackCompleted(it)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // 暂停声音播放
    fun pause() {
        mediaPlayer?.apply {
            try {
                pause()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 释放MediaPlayer资源
    fun release() {
        mediaPlayer?.apply {
            // stop() throws while preparing or after an error; that is swallowed, and the player is
            // released and the reference cleared either way.
            try {
                stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            release()
        }
        mediaPlayer = null
    }

    // 继续播放当前的内容
    fun resume() {
        mediaPlayer?.apply {
            try {
                this.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
