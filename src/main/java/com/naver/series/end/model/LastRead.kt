/*
 * Pairs an optional last-read volume with its number, with a Moshi-generated adapter.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LastRead(
    val lastReadLandingVolume: VolumeModelVO?,
    val lastReadVolumeNo: Int?,
)
