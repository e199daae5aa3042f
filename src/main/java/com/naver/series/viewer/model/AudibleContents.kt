/*
 * Moshi model of an audio content listing; contentsNo, mainDescription and title have no defaults,
 * so the adapter requires contentsNo and title.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudibleContents(
    val contentsNo: Int,
    val freeVolumeCountString: String = "",
    val mainDescription: String?,
    val originalContentsNo: Long = 0,
    val subDescription: String = "",
    val thumbnail: String = "",
    val title: String,
    val totalPlaybackCount: Int = 0,
    val totalPlaybackTime: Int = 0,
    val writeAuthorName: String = ""
)
