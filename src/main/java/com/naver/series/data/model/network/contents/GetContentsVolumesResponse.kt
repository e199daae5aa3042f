/*
 * Carries a content's volume list, its published-volume count and a hasMore flag, mapped for both
 * Moshi and kotlinx.serialization.
 */
package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.shared.contents.VolumeResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class GetContentsVolumesResponse(
    val volumes: List<VolumeResponse>,
    val publishVolumeCount: Int,
    val hasMore: Boolean
)
