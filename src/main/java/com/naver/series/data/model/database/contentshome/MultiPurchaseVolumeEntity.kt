/*
 * Stores one volume's listing details as a Room table row, with one row for each combination of
 * content, volume, user and purchase type.
 */
package com.naver.series.data.model.database.contentshome

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(
    primaryKeys = ["contentsNo", "volumeNo", "userId", "purchaseType"],
    tableName = "MultiPurchaseVolume"
)
/**
 * The four-column primary key lets the same volume appear once per user and once per purchase
 * type, so different purchase types never overwrite each other's rows.
 */
data class MultiPurchaseVolumeEntity(
    val contentsNo: Int,
    val volumeNo: Int,
    val userId: String,
    val thumbnail: String,
    val volumeName: String,
    val subtitle: String?,
    val expiredRightsStartDate: Long?,
    val expiredRightsEndDate: Long?,
    val fileSize: Long,
    val volumeIndex: Int,
    val volumeOrderNo: Int,
    val serviceDate: Long,
    val purchaseType: String,
    val limitLatestVolume: Boolean,
    val buyPassCount: Int?,
    val lendPassCount: Int?,
    val consistentPrice: Boolean
)
