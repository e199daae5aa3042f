/*
 * Holds an optional Long read date and optional location text.
 */
package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LastReadModel(
    val readDate: Long?,
    val location: String?
)
