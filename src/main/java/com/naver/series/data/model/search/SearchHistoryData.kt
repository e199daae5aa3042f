/*
 * Stores one search query together with the time it was last searched.
 */
package com.naver.series.data.model.search

import androidx.annotation.Keep

@Keep
data class SearchHistoryData(
    val searchQuery: String,
    val lastSearchDate: Long
)
