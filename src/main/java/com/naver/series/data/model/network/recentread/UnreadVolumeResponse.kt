package com.naver.series.data.model.network.recentread

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * How many volumes of the work the user has not read yet.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class UnreadVolumeResponse(
    val volumeCount: Int,
)
