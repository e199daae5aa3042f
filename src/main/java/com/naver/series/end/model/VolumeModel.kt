/*
 * A Room entity, also parsed with Moshi, for one volume of a content, stored in the VolumeModel
 * table and keyed by contentsNo and volumeNo. Room rebuilds rows through the secondary
 * constructor, so the two ignored fields, landingType and viewDate, are null on loaded rows.
 * convertToTempVolumeModel copies a volume into a TempVolumeModel and turns each RightsInfo into a
 * RightsInfoVO.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.TypeConverters
import com.naver.series.data.model.end.LimitOfflineVO
import com.naver.series.data.model.end.RightsInfoVO
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.repository.database.end.EndTypeConverter
import com.squareup.moshi.JsonClass

/**
 * userId is not part of the primary key, so a row for a different user with the same contentsNo
 * and volumeNo pair conflicts with the existing one.
 */
@Keep
@JsonClass(generateAdapter = true)
@Entity(
    tableName = "VolumeModel",
    primaryKeys = ["contentsNo", "volumeNo"]
)
/**
 * Room cannot map the RightsInfo columns directly, so it stores them through the converters named
 * here.
 */
@TypeConverters(EndTypeConverter::class)
data class VolumeModel(
    var userId: String = "",
    var contentsNo: Int = 0,
    val volumeNo : Int,
    val thumbnailUrl : String,
    val displayVolumeName : String,
    val subtitle : String?,
    val limitLatestVolume : Boolean?,
    val stateBadge : String?,
    val mobileFileSize : Long?,
    val serviceDate : Long,
    val free : Boolean,
    var availableRight : RightsInfo?,
    val expiredRight: RightsInfo?,
    var volumeIndex :Int =0,  // 몇번쨰 볼륨인지
    @Ignore val landingType : LastReadLandingType?,
    val volumeOrderNo : Int?,
    @Ignore val viewDate : String?
) {
    // Constructor without the @Ignore fields, used by Room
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
        availableRight: RightsInfo?,
        expiredRight: RightsInfo?,
        volumeIndex: Int,
        volumeOrderNo: Int?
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
        null
    )

    /**
     * The caller supplies uniqueId. landingType is dropped. viewDate is passed on, but it is null
     * for any row read back from Room.
     */
    fun convertToTempVolumeModel(uniqueId: Long): TempVolumeModel {
        // volumeIndex becomes sequence, and a null limitLatestVolume becomes false. For example,
        // volumeIndex 3 with limitLatestVolume null gives sequence 3 and limitLatestVolume false.
        return TempVolumeModel(
            uniqueId = uniqueId,
            sequence = volumeIndex,
            userId = userId,
            contentsNo = contentsNo,
            volumeNo = volumeNo,
            thumbnailUrl = thumbnailUrl,
            displayVolumeName = displayVolumeName,
            subtitle = subtitle,
            limitLatestVolume = limitLatestVolume ?: false,
            stateBadge = stateBadge,
            mobileFileSize = mobileFileSize,
            serviceDate = serviceDate,
            free = free,
            availableRight = availableRight?.toRightsInfoVO(),
            expiredRight = expiredRight?.toRightsInfoVO(),
            viewDate = viewDate
        )
    }

    // The temporary table keeps rights in the data layer's form; the fields are the same.
    private fun RightsInfo.toRightsInfoVO() = RightsInfoVO(
        useType,
        rightStartDate,
        rightEndDate,
        limitOffline?.let { LimitOfflineVO(it.startDate, it.endDate) }
    )
}
