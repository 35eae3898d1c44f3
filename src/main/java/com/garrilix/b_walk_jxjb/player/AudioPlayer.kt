package com.garrilix.b_walk_jxjb.player

/** 音效播放器：播放音效列表里声音的那个播放器（SoundPlayerManager）。 */
typealias AudioPlayer = SoundPlayerManager
