/*
 * A notice with a required title and end timestamp and optional content.
 */
package com.naver.series.data.model.end

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Notice(
        val title: String,
        val content: String?,
        val exposeEndDate: Long
)
