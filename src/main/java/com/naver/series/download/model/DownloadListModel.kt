/*
 * Pairs a download volume entity with mutable status and progress and an optional content length;
 * @Keep preserves the class from shrinking.
 */
package com.naver.series.download.model

import androidx.annotation.Keep
import com.naver.series.data.model.database.download.DownloadVolumeEntity
import com.naver.series.domain.model.download.DownloadStatus

@Keep
data class DownloadListModel(
    val volume: DownloadVolumeEntity,
    var status: DownloadStatus,
    var progress: Int,
    val contentLength: Long?
)
