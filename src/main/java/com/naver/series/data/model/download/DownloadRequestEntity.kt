/*
 * A download request for a user's contents number; paused defaults to false when omitted.
 */
package com.naver.series.data.model.download

import androidx.annotation.Keep

@Keep
data class DownloadRequestEntity(
        val id: Long,
        val userId: String,
        val timestamp: Long,
        val contentsNo: Int,
        val completed: Boolean,
        val paused: Boolean = false
)
