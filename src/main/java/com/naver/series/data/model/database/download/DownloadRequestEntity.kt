/*
 * Records each download request as a Room row with a generated id, the user and contents, a
 * timestamp, and completed and paused flags.
 */
package com.naver.series.data.model.database.download

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "DownloadRequest")
data class DownloadRequestEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val userId: String,
    val timestamp: Long,
    val contentsNo: Int,
    val completed: Boolean,
    val paused: Boolean = false
)
