package com.garrilix.common.app

import com.garrilix.common.model.callshow.AutoNextMusicModel
import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/** 应用级的共享状态：页面之间传递的事件（自动切到下一首声音）。 */
class AppViewModel {

    /** 声音播放器切歌 / 开始播放时发出 */
    val autoNextMusic = EventLiveData<AutoNextMusicModel>()

    /** 为 true 时闯关首页刷新报名状态并重新加载 */
    val refreshFlag = EventLiveData<Boolean>()

    /** 闯关首页是否被切到后台（不可见） */
    val answerHomeHidden = MutableLiveData<Boolean>()
}

/** 整个应用共用的一份 AppViewModel */
val appViewModel: AppViewModel by lazy { AppViewModel() }
