/*
 * Describes a Room table row recording contents a user opened, with the volume, view time, display
 * text and badges.
 */
package com.naver.series.data.model.database.recentread

import androidx.room.Entity
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType

/**
 * The composite key allows one row per user and contents: for example, user A opening volume 3 and
 * then volume 5 of contents 100 gives the same key both times.
 */
@Entity(
    tableName = "recentOpenContents",
    primaryKeys = ["userId", "contentsNo"]
)
/**
 * The enum and badge list fields are not column types Room stores directly, so it needs type
 * converters for them.
 */
data class RecentOpenContentsEntity(
    val userId: String,
    val contentsNo: Int,
    val volumeNo: Int,
    val serviceType: ServiceType,
    val title: String,
    val thumbnailUrl: String,
    val squareThumbnailUrl: String?,
    val displayAuthor: String,
    val latestVolumeDisplayName: String,
    val viewDate: Long,
    val rightBottomBadgeList: List<RightBottomBadge>?,
    val propertyBadgeList: List<PropertyBadge>?,
    val stateBadge: StateBadge?,
    val exclusive: Boolean,
    val ageRestrictionRuleType: String,
    val restrictionAge: Int,
    val genreNo: Int?,
    val serial: Boolean?
)
