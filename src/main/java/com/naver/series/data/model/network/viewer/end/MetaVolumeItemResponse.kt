/*
 * Models one volume entry for the viewer and can be built from a downloaded volume record.
 */
package com.naver.series.data.model.network.viewer.end

import com.naver.series.data.model.database.download.DownloadVolumeEntity
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class MetaVolumeItemResponse(
    var displayVolumeName: String,
    val volumeNo: Int,
    val free: Boolean,
    val limitLatestVolume: Boolean?,
) {
    companion object {
        /**
         * The display name falls back from displayVolumeName to title to an empty string, and free
         * and limitLatestVolume are always set to false and null.
         */
        fun convert(downloadVolume: DownloadVolumeEntity): MetaVolumeItemResponse =
            MetaVolumeItemResponse(
                displayVolumeName = downloadVolume.displayVolumeName ?: downloadVolume.title ?: "",
                volumeNo = downloadVolume.volumeNo,
                false,
                null
            )
    }
}
