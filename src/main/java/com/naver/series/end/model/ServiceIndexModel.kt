/*
 * Carries one nullable service index, serialized to JSON through Moshi.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ServiceIndexModel(
    val serviceIndex: Int?
)
