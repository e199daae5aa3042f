/*
 * Holds one viewer volume from a network response, in a form that both Moshi and
 * kotlinx.serialization can map.
 */
package com.naver.series.data.model.network.viewer

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Moshi builds this class's adapter at compile time. A missing starScoreParticipationCount decodes
 * as 0, and limitLatestVolume is the only field that can change after construction.
 */
@JsonClass(generateAdapter = true)
@Keep
@Serializable
data class ViewerVolumeResponse(
    val contentsNo: Int,
    val displayVolumeName: String?,
    val subtitle: String?,
    val thumbnailUrl: String,
    val volumeNo: Int,
    val free: Boolean,
    var limitLatestVolume: Boolean?,
    val starScoreAverage: Float,
    val starScoreParticipationCount: Int = 0,
    val joinStarScore: Boolean
)
