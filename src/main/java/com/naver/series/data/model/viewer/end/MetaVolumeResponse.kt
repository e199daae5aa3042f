/*
 * Wraps a list of volume entries as one object that both kotlinx.serialization and Moshi can
 * serialize.
 */
package com.naver.series.data.model.viewer.end

import kotlinx.serialization.Serializable
import com.squareup.moshi.JsonClass

@Serializable
@JsonClass(generateAdapter = true)
data class MetaVolumeResponse (
    val volumes : List<MetaVolumeItemResponse>
)
