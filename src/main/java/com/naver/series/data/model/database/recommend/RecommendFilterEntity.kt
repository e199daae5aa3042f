/*
 * Room table pairing a user with a content number; the composite key stores each pair once.
 */
package com.naver.series.data.model.database.recommend

import androidx.room.Entity

@Entity(tableName = "RecommendFilter", primaryKeys = ["userId", "contentsNo"])
data class RecommendFilterEntity(
    val userId: String,
    val contentsNo: Int
)
