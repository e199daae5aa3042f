/*
 * Describes a Room table of recently read contents: for each content, its volume, display texts,
 * badge labels as plain strings, a Long view time and age-restriction data.
 */
package com.naver.series.data.model.recentread

import androidx.room.Entity
import androidx.room.Index
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity

/**
 * Only contentsNo is the primary key, so the table keeps one row per content, and a row for the
 * same content under another userID collides with the existing one.
 */
@Entity(
    tableName = "RecentReadCache",
    primaryKeys = ["contentsNo"],
    indices = [
        Index(name = "idx_view_date", value = ["contentsNo", "viewDate"])
    ]
)
data class RecentReadCacheEntity(
    val contentsNo: Int,
    val volumeNo: Int,
    val serviceType: String,
    val title: String,
    val thumbnailUrl: String,
    val squareThumbnailUrl: String?,
    val displayAuthor: String,
    val exclusive: Boolean = false,
    val hiddenYn: Boolean = false,
    val latestVolumeDisplayName: String,
    val propertyBadgeList: List<String> = emptyList(),
    val rightBottomBadgeList: List<String> = emptyList(),
    val stateBadge: String?,
    val viewDate: Long,
    val userID: String,
    val ageRestrictionRuleType: AgeRestrictionRuleTypeEntity,
    val restrictionAge: Int
)
