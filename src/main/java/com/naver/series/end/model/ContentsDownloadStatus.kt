/*
 * Counts a contents item's total, completed and failed downloads plus an overall DownloadStatus;
 * Moshi builds its JSON adapter.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.naver.series.download.model.DownloadStatus

@Keep
@JsonClass(generateAdapter = true)
data class ContentsDownloadStatus(
    val totalCount: Int,
    val completeCount: Int,
    val failureCount: Int,
    val status: DownloadStatus
)
