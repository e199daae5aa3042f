/*
 * Wraps the list of volume entries in a single volumes field.
 */
package com.naver.series.data.model.network.viewer.end

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class MetaVolumeResponse(
    val volumes: List<MetaVolumeItemResponse>
)
