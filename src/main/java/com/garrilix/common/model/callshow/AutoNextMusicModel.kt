package com.garrilix.common.model.callshow

/** 自动播放下一首：当前下标、是否在播放、播放列表 */
class AutoNextMusicModel(
    val position: Int,
    val isPlaying: Boolean,
    val data: MutableList<SoundTypeListBean.Result.Data.Data_2>
)
