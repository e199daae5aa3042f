package com.naver.series.domain.model.search

/**
 * Entries are untyped, so callers must cast each contentsList element.
 */
data class SearchContentsList(
    val contentsList: List<Any>,
    val hasMore: Boolean,
    val limit: Int,
    val offset: Int,
    val totalCount: Int
)
