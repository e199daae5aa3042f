/*
 * Room stores a DownloadSession table keyed jointly by userId and contentsNo, so each pair keeps
 * one row: a request-id span, total/succeeded/failed counts, and a notified flag.
 */
package com.naver.series.data.model.database.download

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(
    tableName = "DownloadSession",
    primaryKeys = ["userId","contentsNo"]
)
data class DownloadSessionEntity(
    val userId: String,
    val contentsNo: Int,

    val startReqId: Long,
    val endReqId: Long,

    val total: Int,
    val succeed: Int,
    val failure: Int,
    val resultNotified: Boolean
)
