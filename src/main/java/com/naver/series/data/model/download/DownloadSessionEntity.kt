/*
 * Summarizes a download session across a request-id span with total, succeeded and failed counts
 * and a notified flag.
 */
package com.naver.series.data.model.download

import androidx.annotation.Keep

@Keep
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
