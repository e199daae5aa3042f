/*
 * Holds one page of volumes, whether more follow, and a published count defaulting to zero.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class VolumeListResponse(
    val publishVolumeCount: Int = 0,
    val volumes: List<VolumeModelVO>,
    val hasMore: Boolean
)
