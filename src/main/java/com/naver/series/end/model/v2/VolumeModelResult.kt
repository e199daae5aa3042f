/*
 * Pairs one volume with a checked flag that may be null or absent.
 */
package com.naver.series.end.model.v2

import androidx.annotation.Keep
import com.naver.series.end.model.VolumeModelVO
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class VolumeModelResult (
    var volume: VolumeModelVO,
    var isChecked: Boolean?
)
