/*
 * Holds an audible content summary; Moshi generates its JSON adapter, and absent non-null fields
 * take the defaults shown.
 */
package com.naver.series.repository.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EndAudibleContents(
    val thumbnailImageUrl: String = "",
    val mainDescription: String?,
    val subDescription: String = "",
    val totalPlaybackTime: Double = 0.0,
    val totalPlaybackCount: Int = 0,
    val totalPlaybackCountSummary: String?
)
