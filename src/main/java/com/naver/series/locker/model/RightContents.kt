/*
 * Describes a contents entry for a user, both as a Room row and as a Moshi-generated JSON model.
 */
package com.naver.series.locker.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity

import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.badge.StateBadge
import com.squareup.moshi.JsonClass

/**
 * The composite key lets the same contentsNo appear once per userId, and propertyBadgeList is
 * stored under the column name propertyBadge.
 */
@Keep
@Entity(tableName = "rightContents", primaryKeys = ["contentsNo", "userId"])
@JsonClass(generateAdapter = true)
data class RightContents(
    val contentsNo: Int,
    val serviceType: ServiceType,
    var title: String,
    var thumbnail: String,
    var displayAuthorName: String,
    @ColumnInfo(name = "propertyBadge")
    var propertyBadgeList: List<PropertyBadge>? = null,
    var stateBadge: StateBadge? = StateBadge.NONE,
    val lastPaymentDate: Long,
    var userId: String = ""
)
