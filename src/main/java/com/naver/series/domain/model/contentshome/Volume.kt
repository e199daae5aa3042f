/*
 * Immutable snapshot of one volume for a user, combining display data, badge, file size, service
 * date and available and expired rights.
 */
package com.naver.series.domain.model.contentshome

import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.badge.StateBadge

data class Volume(
    val userId: String,
    val contentsNo: Int,
    val volumeNo: Int,
    val thumbnailUrl: String,
    val displayVolumeName: String,
    val subtitle: String?,
    val limitLatestVolume: Boolean?,
    val stateBadge: StateBadge?,
    val mobileFileSize: Long?,
    val serviceDate: Long,
    val free: Boolean,
    val availableRight: RightsInfo?,
    val expiredRight: RightsInfo?,
    val volumeIndex: Int,
    val landingType: LastReadLandingType? = null,
    val volumeOrderNo: Int?,
    val viewDate: String?,
    val buyPassCount: Int? = null,
    val lendPassCount: Int? = null,
    val consistentPrice: Boolean
) {

    /**
     * Set at construction, so copy() recomputes it; a body property stays out of equals, hashCode
     * and toString.
     */
    val availableRightSet = availableRight != null
}
