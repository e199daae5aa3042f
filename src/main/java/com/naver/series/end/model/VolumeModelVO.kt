/*
 * Holds one volume's display and rights data, read from JSON through a Moshi-generated adapter.
 * The secondary constructor builds the same object with landingType and viewDate set to null.
 * hasAvailableRight is worked out once from availableRight when the object is built.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.naver.series.data.model.end.RightsInfoVO
import com.naver.series.domain.model.badge.LastReadLandingType
import com.squareup.moshi.JsonClass

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
@JsonClass(generateAdapter = true)
data class VolumeModelVO(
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
    val availableRight: RightsInfoVO?,
    val expiredRight: RightsInfoVO?,
    var volumeIndex: Int = 0,
    val landingType: LastReadLandingType?,
    val volumeOrderNo: Int?,
    val viewDate: String?,
) {
    /**
     * availableRight is a val, so this flag never goes stale. As a body property, it is left out
     * of equals, hashCode, copy and toString.
     */
    val hasAvailableRight = availableRight != null

    /**
     * Unlike the primary constructor, this one has no defaults, so userId, contentsNo and
     * volumeIndex must be passed. It forwards null for landingType and viewDate.
     */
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
        availableRight: RightsInfoVO?,
        expiredRight: RightsInfoVO?,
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
        null
    )
}
