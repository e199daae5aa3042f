/*
 * Room entity recording a user's latest read location for each volume of each content, with an
 * update time.
 */
package com.naver.series.data.model.database.viewer

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(
    tableName = "ReadHistoryModel",
    primaryKeys = ["userId", "contentsNo", "volumeNo"]
)
/**
 * The composite key allows at most one row per user, content and volume, and recentReadLocation
 * may be null.
 */
data class ReadHistoryEntity(
    val userId: String,
    val contentsNo: Int,
    val volumeNo: Int,
    val recentReadLocation: String?,
    val updateTime: Long

)
