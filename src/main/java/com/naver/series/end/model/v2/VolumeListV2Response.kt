/*
 * Wraps a volume list response: the volumes, a publishVolumeCount and a hasMore flag, all required
 * in JSON.
 */
package com.naver.series.end.model.v2

import androidx.annotation.Keep
import com.naver.series.end.model.VolumeModelVO
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class VolumeListV2Response(
    val volumes: List<VolumeModelVO>,
    val publishVolumeCount: Int,
    val hasMore: Boolean
)
