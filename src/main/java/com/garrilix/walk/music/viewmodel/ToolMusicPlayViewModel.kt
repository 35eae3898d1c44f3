/*
 * Holds the play screen's state as LiveData: currentTime, isPlaying and isFavorite get defaults in
 * init, isRepeat starts false, and musicData stays unset until assigned.
 */
package com.garrilix.walk.music.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.walk.music.data.MusicData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolMusicPlayViewModel: BaseViewModel() {
    val currentTime = MutableLiveData<String>()
    val isPlaying = MutableLiveData<Boolean>()
    val isFavorite = MutableLiveData<Boolean>()
    val musicData = MutableLiveData<MusicData>()
    val isRepeat = MutableLiveData<Boolean>(false)
    
    init {
        // 初始化默认值
        currentTime.value = "00:00"
        isPlaying.value = false
        isFavorite.value = false
    }
}
