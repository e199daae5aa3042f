/*
 * Holds one volume's viewer data, which Moshi or kotlinx.serialization can build from JSON, and
 * reduces it to the smaller meta volume item.
 */
package com.naver.series.data.model.viewer

import androidx.annotation.Keep
import com.naver.series.data.model.viewer.end.MetaVolumeItemResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
@Keep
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
{
    /**
     * A null displayVolumeName falls back to an empty string, and limitLatestVolume passes through
     * as is, null included. Every other field is dropped.
     */
    fun toMetaVolumeItem(): MetaVolumeItemResponse = MetaVolumeItemResponse(
        displayVolumeName ?: "",
        volumeNo,
        free,
        limitLatestVolume
    )
}
