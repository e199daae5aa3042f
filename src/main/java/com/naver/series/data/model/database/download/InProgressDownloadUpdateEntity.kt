/*
 * Fields for updating one user's in-progress volume download: bytes so far, an optional total
 * length, status and file path.
 */
package com.naver.series.data.model.database.download

import androidx.annotation.Keep

@Keep
data class InProgressDownloadUpdateEntity(
    val contentsNo: Int,
    val volumeNo: Int,
    val userId: String,
    val downloadLength: Long,
    val contentLength: Long?,
    val status: String,
    val path: String,
    val failureCause: String?
)
