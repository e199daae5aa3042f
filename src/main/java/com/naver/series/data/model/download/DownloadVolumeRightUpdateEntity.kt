/*
 * Carries a right update for one user's volume, keyed by contentsNo, volumeNo and userId.
 */
package com.naver.series.data.model.download

import androidx.annotation.Keep

import com.naver.series.data.model.end.LimitOfflineVO

/**
 * Unlike DownloadVolumeEntity, both right dates here are nullable.
 */
@Keep
data class DownloadVolumeRightUpdateEntity(
        val contentsNo: Int,
        val volumeNo: Int,
        val userId: String,
        val rightStartDate: Long?,
        val rightEndDate: Long?,
        val useType: String?,
        val limitOffline: LimitOfflineVO?
)
