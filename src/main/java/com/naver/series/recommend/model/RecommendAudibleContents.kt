/*
 * Describes one audio content item. Moshi reads absent nullable fields as null, and a missing
 * contentsNo, title, totalPlaybackTime or totalPlaybackCount fails parsing.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendAudibleContents(
    val contentsNo: Int,
    val originalContentsNo: Int?,
    val title: String,
    val writeAuthorName: String?,
    val thumbnail: String?,
    val mainDescription: String?,
    val subDescription: String?,
    val totalPlaybackTime: Float,
    val totalPlaybackCount: Long,
    val freeVolumeCountString: String?,
    val totalPlaybackCountSummary: String?
)
