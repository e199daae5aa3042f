/*
 * Holds one volume's details, decoded from JSON by a Moshi-generated adapter, and turns it into
 * the home screen's MetaVolumeItem.
 */
package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.naver.series.home.model.MetaVolumeItem
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Volume(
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
) {
    /**
     * A null displayVolumeName becomes an empty string, while a null limitLatestVolume is passed
     * through unchanged.
     */
    fun toMetaVolumeItem(): MetaVolumeItem = MetaVolumeItem(
        displayVolumeName ?: "",
        volumeNo,
        free,
        limitLatestVolume
    )

    companion object
}
