/*
 * Holds one user's record of a recently opened content: its display data, badges, last-read volume
 * and an optional continuous-read volume.
 */
package com.naver.series.repository.model

import com.naver.series.common.constants.ServiceType
import com.naver.series.home.model.PropertyBadge
import com.naver.series.home.model.StateBadge

/**
 * Equality, hashCode and copy cover only these constructor properties, and readCount starts at 1
 * when it is not given.
 */
data class RecentOpenContents(
    val userId: String,
    val contentsNo: Int,
    val titleName: String,
    var displayAuthor: String,
    var genreName: String,
    var state: StateBadge = StateBadge.NONE,
    val ageRestriction: Int,
    val thumbnailUrl: String,
    var squareThumbnailUrl: String?,
    var lastReadDate: Long,
    var lastReadVolumeNo: Int,
    var lastReadVolumeName: String,
    val volumeUnitName: String,
    var propertyBadge: PropertyBadge = PropertyBadge.NONE,
    val serviceType: ServiceType = ServiceType.ALL,
    var exclusive: Boolean = false,
    var contentsType: String?,
    var readCount: Int = 1,
    var continuousReadVolumeNo: Int?,
    var continuousReadVolumeName: String?,
    var continuousReadVolumeFree: Boolean? = null,
    var landingType: String?,
    var subtitle: String?
) {
    /**
     * Declared outside the constructor, so copy resets it to false and two items that differ only
     * here still compare equal.
     */
    var checked = false
}
