/*
 * Records a failed download for one user's volume as a status string plus an optional cause and
 * message.
 */
package com.naver.series.data.model.download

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
