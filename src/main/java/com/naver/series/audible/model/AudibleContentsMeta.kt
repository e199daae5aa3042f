/*
 * Audio metadata for one title; thumbnail, subDescription, playback time and playback count fall
 * back to empty or zero when not passed.
 */
package com.naver.series.audible.model

data class AudibleContentsMeta(
    val contentsNo: Int,
    val originalContentsNo: Int?,
    val title: String?,
    val writeAuthorName: String?,
    val thumbnail: String = "",
    val mainDescription: String?,
    val subDescription: String = "",
    val totalPlaybackTime: Double = 0.0,
    val totalPlaybackCount: Int = 0,
    val freeVolumeCountString: String?
)
