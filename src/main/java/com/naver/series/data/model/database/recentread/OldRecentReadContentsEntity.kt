/*
 * Room entity describing one row of the LockerUserRecentOpenContents table: a content a user
 * opened, with its display details, badges, last-read volume and next volume to continue from.
 */
package com.naver.series.data.model.database.recentread

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType

/**
 * The composite key of userId and contentsNo allows at most one row per user and content. The
 * property badge list is stored under the column name propertyBadge, not its field name.
 */
@Entity(
    tableName = "LockerUserRecentOpenContents",
    primaryKeys = ["userId", "contentsNo"]
)
/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
data class OldRecentReadContentsEntity(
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
    @ColumnInfo(name = "propertyBadge")
    var propertyBadgeList: List<PropertyBadge>,
    var rightBottomBadgeList: List<RightBottomBadge>,
    val serviceType: ServiceType = ServiceType.ALL,
    var exclusive: Boolean = false,
    var contentsType: String?,
    // 보기 횟수
    var readCount: Int = 1,
    var continuousReadVolumeNo: Int?,
    var continuousReadVolumeName: String?,
    var continuousReadVolumeFree: Boolean? = null,
    var landingType: String?,
    var subtitle: String?
) {
    // Selection state; not part of equals/hashCode/toString/copy
    var checked: Boolean = false
}
