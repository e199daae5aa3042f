/*
 * Room table row whose primary key is the userId and contentsNo pair, so each pair appears at most
 * once.
 */
package com.naver.series.recommend.model

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(
    primaryKeys = ["userId", "contentsNo"],
    tableName = "RecommendFilter"
)
data class RecommendFilter(
    val userId: String,
    val contentsNo: Int
)
