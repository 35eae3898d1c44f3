package com.garrilix.b_walk_jxjb.player

/** 音效播放器：与音乐模块的 SoundPlayer 是同一个播放器。 */
typealias AudioPlayer = com.garrilix.walk.music.data.SoundPlayer
