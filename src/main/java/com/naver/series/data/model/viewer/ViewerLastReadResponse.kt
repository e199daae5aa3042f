/*
 * Pairs a nullable last-read date, held as a Long, with a nullable location string.
 */
package com.naver.series.data.model.viewer

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
@Keep
data class ViewerLastReadResponse(
    val readDate: Long?,
    val location: String?
)
