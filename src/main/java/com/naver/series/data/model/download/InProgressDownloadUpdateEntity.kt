/*
 * Carries one user's in-progress download of a volume; its length, status, path and failure fields
 * stay mutable.
 */
package com.naver.series.data.model.download

import androidx.annotation.Keep

@Keep
data class InProgressDownloadUpdateEntity(
    val contentsNo: Int,
    val volumeNo: Int,
    val userId: String,
    var downloadLength: Long,
    var contentLength: Long?,
    var status: String,
    var path: String,
    var failureCause: String?,
)
