/*
 * Pairs a content number and user ID with serial and genre values.
 */
package com.naver.series.data.model.database.recentread

import androidx.annotation.Keep

@Keep
data class RecentReadContentsBackfillUpdateEntity(
    val contentsNo: Int,
    val userId: String,
    val serial: Boolean,
    val genreNo: Int
)
