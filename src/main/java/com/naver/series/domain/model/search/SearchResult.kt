/*
 * Holds a mutable list of untyped results plus whether more remain.
 */
package com.naver.series.domain.model.search

data class SearchResult (
    var contentsList: List<Any>,
    var hasMore: Boolean
)
