/*
 * Describes one volume entry that both kotlinx.serialization and Moshi can read and write. The
 * factory below builds an entry from a downloaded volume record and falls back from the display
 * name to the title, then to an empty string.
 */
package com.naver.series.data.model.viewer.end

import com.naver.series.data.model.download.DownloadVolumeEntity
import kotlinx.serialization.Serializable
import com.squareup.moshi.JsonClass

@Serializable
@JsonClass(generateAdapter = true)
data class MetaVolumeItemResponse(
    var displayVolumeName : String,
    val volumeNo: Int,
    val free: Boolean,
    val limitLatestVolume: Boolean?
) {
    companion object {
        /**
         * free is always false and limitLatestVolume always null here, whatever the download
         * record holds.
         */
        fun fromDownloadVolume(
            downloadVolume: DownloadVolumeEntity
        ) = MetaVolumeItemResponse(
            displayVolumeName = downloadVolume.displayVolumeName ?: downloadVolume.title ?: "",
            volumeNo = downloadVolume.volumeNo,
            free = false,
            limitLatestVolume = null
        )
    }
}
