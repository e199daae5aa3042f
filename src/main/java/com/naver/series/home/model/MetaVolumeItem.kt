/*
 * Describes one volume for JSON and builds one from a download record.
 */
package com.naver.series.home.model

import androidx.annotation.Keep
import com.naver.series.download.model.DownloadVolume
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MetaVolumeItem(var displayVolumeName: String, val volumeNo: Int, val free: Boolean, val limitLatestVolume: Boolean?) {
    companion object {
        /**
         * The name falls back to the title, then to an empty string. free is always false and
         * limitLatestVolume is always null.
         */
        fun fromDownloadVolume(downloadVolume: DownloadVolume) =
            MetaVolumeItem(
                downloadVolume.displayVolumeName ?: downloadVolume.title ?: "",
                downloadVolume.volumeNo,
                false,
                null
            )
    }
}
