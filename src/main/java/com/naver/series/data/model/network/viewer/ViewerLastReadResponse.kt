/*
 * Holds a last-read date and location; the generated adapter leaves either null when its key is
 * missing.
 */
package com.naver.series.data.model.network.viewer

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Keep
@Serializable
@JsonClass(generateAdapter = true)
data class ViewerLastReadResponse(
    val readDate: Long?,
    val location: String?
)
