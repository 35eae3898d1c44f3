/*
 * Serializable record of a track's name, audio URL and image URL.
 */
package com.garrilix.walk.music.data

import java.io.Serializable

data class MusicData(
    val musicName: String,
    val musicUrl: String,
    val imageUrl: String
) : Serializable
