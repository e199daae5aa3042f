/*
 * Describes the Room table recentOpenContents, where each row records a content a user opened: its
 * volume, display texts, typed badges, a Long view time and age-restriction data.
 */
package com.naver.series.data.model.recentread

import androidx.room.Entity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.badge.StateBadge

/**
 * The key pairs userId with contentsNo, so every user keeps a separate row per content, and the
 * same pair given a second time targets the existing row.
 */
@Entity(
    tableName = "recentOpenContents",
    primaryKeys = ["userId", "contentsNo"],
)
data class RecentReadEntityForDatabase(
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
    val ageRestrictionRuleType: AgeRestrictionRuleTypeEntity,
    val restrictionAge: Int,
)
