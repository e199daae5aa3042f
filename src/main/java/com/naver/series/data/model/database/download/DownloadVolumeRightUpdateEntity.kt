/*
 * Pairs the key of a DownloadVolume row with new rights dates, use type and offline limit, under
 * the same field names.
 */
package com.naver.series.data.model.database.download

import androidx.annotation.Keep
import androidx.room.TypeConverters

import com.naver.series.data.model.database.contentshome.LimitOfflineEntity
import com.naver.series.data.model.database.converter.LimitOfflineTypeConverter

/**
 * Uses the same limitOffline converter as DownloadVolumeEntity, so both store that value alike.
 */
@Keep
@TypeConverters(LimitOfflineTypeConverter::class)
data class DownloadVolumeRightUpdateEntity(
    val contentsNo: Int,
    val volumeNo: Int,
    val userId: String,
    val rightStartDate: Long?,
    val rightEndDate: Long?,
    val useType: String?,
    val limitOffline: LimitOfflineEntity?
)
