package com.naver.series.data.model.viewer.end

import qd0.Serializable
import y90.JsonClass

/**
 * Reads and writes a single "volumes" array of volume items.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class MetaVolumeResponse (
    val volumes : List<MetaVolumeItemResponse>
)
