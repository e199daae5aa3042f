/*
 * Pairs a saved search query with when it was last searched.
 */
package com.naver.series.repository.model

import androidx.annotation.Keep

@Keep
data class SearchHistoryData(
    val searchQuery: String,
    val lastSearchDate: Long
)
