/*
 * Defines the Room table RecentReadCache, which holds one row per content number with its latest
 * volume, display text, badges, age-restriction data and last view time.
 */
package com.naver.series.data.model.database.recentread

import androidx.room.Entity
import androidx.room.Index

/**
 * The key is contentsNo alone, so a second row for the same content collides with the first even
 * under another userID; the named index pairs contentsNo with viewDate.
 */
@Entity(
    tableName = "RecentReadCache",
    primaryKeys = ["contentsNo"],
    indices = [
        Index(value = ["contentsNo", "viewDate"], name = "idx_view_date")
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
    val ageRestrictionRuleType: String,
    val restrictionAge: Int,
    val genreNo: Int,
    val serial: Boolean
)
