package com.naver.series.domain.model.search

/**
 * Auto-complete suggestions for a query, in the order the server sent them.
 */
data class SearchAutoComplete(
    val items: List<SearchAutoItem>,
)
