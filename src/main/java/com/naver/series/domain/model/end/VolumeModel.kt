/*
 * Holds the data for one volume, including two optional RightsInfo values, one available and one
 * expired. Every field except userId, contentsNo and volumeIndex must be passed, because only
 * those three have defaults: an empty string, 0 and 0.
 */
package com.naver.series.domain.model.end

import com.naver.series.domain.model.badge.LastReadLandingType

data class VolumeModel(
    val userId: String = "",
    val contentsNo: Int = 0,
    val volumeNo: Int,
    val thumbnailUrl: String,
    val displayVolumeName: String,
    val subtitle: String?,
    val limitLatestVolume: Boolean?,
    val stateBadge: String?,
    val mobileFileSize: Long?,
    val serviceDate: Long,
    val free: Boolean,
    val availableRight: RightsInfo?,
    val expiredRight: RightsInfo?,
    val volumeIndex: Int = 0,
    val landingType: LastReadLandingType?,
    val volumeOrderNo: Int?,
    val viewDate: String?
)
