/*
 * Represents one volume of a content, both as a JSON model and as a row of the Room table
 * VolumeModel. Moshi's generated adapter builds it through the primary constructor, which also
 * carries five @Ignore fields that are not stored. Room can fill only stored columns, so its
 * secondary constructor passes null for the ignored fields. Those fields are therefore null on
 * rows read back. The nested rights objects are stored through the listed type converters.
 */
package com.naver.series.data.model.database.contentshome

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.TypeConverters
import com.naver.series.data.model.database.converter.ContentsHomeTypeConverter
import com.naver.series.data.model.database.converter.LimitOfflineTypeConverter
import com.naver.series.domain.model.badge.LastReadLandingType
import com.squareup.moshi.JsonClass

/**
 * Rows are keyed by contentsNo and volumeNo together. userId, contentsNo and volumeIndex are var
 * with defaults of empty or zero, so they can be assigned after the object is built.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "VolumeModel", primaryKeys = ["contentsNo", "volumeNo"])
@TypeConverters(ContentsHomeTypeConverter::class, LimitOfflineTypeConverter::class)
data class VolumeModelEntity(
    var userId: String = "",
    var contentsNo: Int = 0,
    val volumeNo: Int,
    val thumbnailUrl: String,
    val displayVolumeName: String,
    val subtitle: String?,
    val limitLatestVolume: Boolean?,
    val stateBadge: String?,
    val mobileFileSize: Long?,
    val serviceDate: Long,
    val free: Boolean,
    val availableRight: RightsInfoEntity?,
    val expiredRight: RightsInfoEntity?,
    var volumeIndex: Int = 0,
    @Ignore val landingType: LastReadLandingType?,
    val volumeOrderNo: Int?,
    @Ignore val viewDate: String?,
    @Ignore val buyPassCount: Int?,
    @Ignore val lendPassCount: Int?,
    @Ignore val consistentPrice: Boolean?
) {

    // Takes only the stored columns; the ignored fields are left null.
    constructor(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
        thumbnailUrl: String,
        displayVolumeName: String,
        subtitle: String?,
        limitLatestVolume: Boolean?,
        stateBadge: String?,
        mobileFileSize: Long?,
        serviceDate: Long,
        free: Boolean,
        availableRight: RightsInfoEntity?,
        expiredRight: RightsInfoEntity?,
        volumeIndex: Int,
        volumeOrderNo: Int?,
    ) : this(
        userId,
        contentsNo,
        volumeNo,
        thumbnailUrl,
        displayVolumeName,
        subtitle,
        limitLatestVolume,
        stateBadge,
        mobileFileSize,
        serviceDate,
        free,
        availableRight,
        expiredRight,
        volumeIndex,
        null,
        volumeOrderNo,
        null,
        null,
        null,
        null
    )
}
