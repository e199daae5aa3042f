package com.naver.series.data.model.recentread

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * How many volumes of the work the user has not read yet.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class UnreadVolumeVO(
    val volumeCount: Int,
)
