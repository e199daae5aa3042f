/*
 * Room entity storing one cfi position and its update time per user, content and volume, unlike
 * ReadRecordCache where cfi is optional.
 */
package com.naver.series.data.model.database.viewer

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(
    tableName = "SpeechHistory",
    primaryKeys = ["userID", "contentsNo", "volumeNo"]
)
data class SpeechHistoryEntity(
    val userID: String,
    val contentsNo: Int,
    val volumeNo: Int,
    val cfi: String,
    val updateTime: Long
)
