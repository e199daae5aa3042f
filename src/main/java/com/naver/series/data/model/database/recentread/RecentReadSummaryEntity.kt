/*
 * Holds only a content number with its volume number.
 */
package com.naver.series.data.model.database.recentread

import androidx.annotation.Keep

@Keep
data class RecentReadSummaryEntity(
    val contentsNo: Int,
    val volumeNo: Int
)
