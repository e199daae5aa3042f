/*
 * Holds one user's downloaded volume, keyed by userId, contentsNo and volumeNo, with display text,
 * thumbnails, service type, right dates as Long values and an optional offline limit.
 */
package com.naver.series.data.model.download

import androidx.annotation.Keep

import com.naver.series.data.model.end.LimitOfflineVO

@Keep
data class DownloadVolumeEntity(
        val userId: String,
        val contentsNo: Int,
        val volumeNo: Int,
        val displayVolumeName: String?,
        val thumbnail: String?,
        val title: String?,
        val titleThumbnail: String,
        val serviceType: String,
        val rightEndDate: Long,
        val rightStartDate: Long,
        val serviceContentsFileType: String?,
        val useType: String?,
        val volumeUnitName: String,
        val subtitle: String?,
        val limitOffline: LimitOfflineVO?
)
