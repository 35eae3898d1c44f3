/*
 * Holds a MediaPlayer and a list of sound types, and exposes pause and a check for whether it is
 * playing.
 */
package com.garrilix.walk.music.data

import android.media.MediaPlayer
import com.garrilix.common.model.callshow.SoundTypeListBean

object SoundPlayer {

    private var mediaPlayer: MediaPlayer? = null

    private var soundTypes: MutableList<SoundTypeListBean.Result.Data.Data_2> = mutableListOf()

    /**
     * 暂停
     */
    fun pause() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer?.pause()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun isPlaying(): Boolean {
        // Returns false when the player is null or the sound-type list is empty, before asking the
        // player.
        return mediaPlayer != null && soundTypes.isNotEmpty() && mediaPlayer!!.isPlaying
    }

}
