/*
 * Holds one app-wide MediaPlayer slot plus a numeric play state, and serves as that player's
 * listener for prepare, completion, error, info and buffering events. Listeners that change the
 * state report it through stateListener, which posts it to stateLiveData for main-thread
 * observers.
 */
package com.garrilix.b_walk_jxjb.player

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 *
 * @Des 全局音乐播放
 */
object GlobalMusicPlayer : MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnInfoListener,
    MediaPlayer.OnBufferingUpdateListener {
    // 播放状态：1 空闲，4 已准备，5 播放中，6 暂停，7 播放完成，9 出错，10 已释放
    @Volatile
    private var state = 0

    private var mediaPlayer: MediaPlayer? = null

    var progressListener: ((Int) -> Unit)? = null
    val stateLiveData = MutableLiveData(0)
    /**
     * postValue works from any thread, but posts made before the main thread runs are merged, so
     * observers may see only the last of several quick changes.
     */
    private var stateListener: ((Int) -> Unit)? = {
        stateLiveData.postValue(it)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val progressUpdater = ProgressUpdater()

    @Synchronized
    fun isPlaying(): Boolean {
        // A released player is never queried. With no player, !! throws and the catch returns
        // false.
        if (state == 10) {
            return false
        }
        try {
            return mediaPlayer!!.isPlaying
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun pause() {
        mediaPlayer?.apply {
            if (state == 5) {
                pause()
                state = 6
                stateListener?.invoke(state)
            }
        }
    }

    class ProgressUpdater : Runnable {
        private var progress = 0f

        override fun run() {
            progressListener?.invoke(progress.toInt())
        }
    }


    /**
     * 音乐数据资源准备好播放的时候回调
     */
    override fun onPrepared(mp: MediaPlayer?) {
        state = 4
        stateListener?.invoke(state)
    }

    /**
     *  播放停止回调
     */
    override fun onCompletion(mp: MediaPlayer?) {
        state = 7
        stateListener?.invoke(state)
    }

    /**
     *  缓冲更新回调
     */
    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {

    }

    /**
     * info消息回调
     */
    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        state = 9
        stateListener?.invoke(state)

        // 资源重置为未初始化状态
        try {
            mediaPlayer?.apply {
                //重置为不播放状态
                reset()
            }
            // The move back to idle after reset is not reported, so observers keep seeing 9 until
            // the next reported change.
            state = 1
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
