/*
 * Bundles a download volume record with its status and its downloaded length against the total
 * content length.
 */
package com.naver.series.download.model

import androidx.annotation.Keep

import com.naver.series.data.model.download.DownloadVolumeEntity

import com.naver.series.download.model.DownloadStatus

@Keep
data class DownloadWithVolumeMeta(
    val volume: DownloadVolumeEntity,
    val status: DownloadStatus,
    val downloadLength: Long,
    val contentLength: Long
)
