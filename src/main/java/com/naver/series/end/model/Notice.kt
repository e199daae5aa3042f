/*
 * Holds a notice with a required title, optional content and a Long exposure end date.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Notice(
    val title: String,
    val content: String?,
    val exposeEndDate: Long
)
