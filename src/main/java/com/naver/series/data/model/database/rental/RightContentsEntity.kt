/*
 * Room table of a user's contents with one row per content and user pair. Both indexes start with
 * userId and hide, so lookups filtered that way can read rows already ordered by title or by
 * lastPaymentDate.
 */
package com.naver.series.data.model.database.rental

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Keep
@Entity(
    tableName = "rightContents",
    primaryKeys = ["contentsNo", "userId"],
    indices = [
        Index(name = "idx_rcontents_order_title", value = ["userId", "hide", "title"]),
        Index(
            name = "idx_rcontents_order_lastPaymentDate",
            value = ["userId", "hide", "lastPaymentDate"]
        )
    ]
)
/**
 * Display fields are var and can change in place; propertyBadgeList maps to column propertyBadge,
 * and the three flags allow null.
 */
data class RightContentsEntity(
    val contentsNo: Int,
    val serviceType: String,
    val genreNo: Int?,

    var title: String,
    var thumbnail: String,
    var displayAuthorName: String,
    @ColumnInfo(name = "propertyBadge")
    var propertyBadgeList: String?,
    var stateBadge: String?,

    val lastPaymentDate: Long,
    val userId: String,

    val serial: Boolean?,
    val buy: Boolean?,
    val hide: Boolean?
)
