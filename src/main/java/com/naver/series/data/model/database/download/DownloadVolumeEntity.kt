/*
 * Describes one downloaded volume as a Room row in table DownloadVolume. Each row holds the
 * volume's names, thumbnails, rights dates, use type, offline limit, genre and age restriction.
 */
package com.naver.series.data.model.database.download

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.TypeConverters

import com.naver.series.data.model.database.contentshome.LimitOfflineEntity
import com.naver.series.data.model.database.converter.LimitOfflineTypeConverter

/**
 * The three-part key keeps one row per user, contents and volume, so the same volume is stored
 * once for each user who downloads it.
 */
@Entity(
    tableName = "DownloadVolume",
    primaryKeys = ["userId", "contentsNo", "volumeNo"]
)
/**
 * Room stores limitOffline through LimitOfflineTypeConverter, since LimitOfflineEntity is not a
 * column type by itself.
 */
@TypeConverters(LimitOfflineTypeConverter::class)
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
    val limitOffline: LimitOfflineEntity?,
    val genreNo: Int?,
    val genreName: String?,
    val serial: Boolean?,
    val ageRestrictionRuleType: String?,
    val restrictionAge: Int?
)
