/*
 * Fields for recording a failed volume download per user; cause and message may be null.
 */
package com.naver.series.data.model.database.download

import androidx.annotation.Keep

@Keep
data class FailureDownloadUpdateEntity(
    val contentsNo: Int,
    val volumeNo: Int,
    val userId: String,
    val status: String,
    val failureCause: String?,
    val failureMessage: String?
)
