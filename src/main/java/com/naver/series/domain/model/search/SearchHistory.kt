/*
 * Records one past search query with its last search time as a Long.
 */
package com.naver.series.domain.model.search

data class SearchHistory(
    val searchQuery: String,
    val lastSearchDate: Long
)
