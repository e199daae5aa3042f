package com.cymenix.android.compose.epubreader.epubparser.model

/**
 * Holds book metadata strings and audio/video flags, each defaulting to empty text or false.
 */
data class EPubMetaItem(
    val cover: String = "",
    val title: String = "",
    val creator: String = "",
    val version: String = "",
    val hasAudio: Boolean = false,
    val hasVideo: Boolean = false,
)
