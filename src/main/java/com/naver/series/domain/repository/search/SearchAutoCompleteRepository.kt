package com.naver.series.domain.repository.search

interface SearchAutoCompleteRepository {
    /**
     * Suspends per query and returns an untyped result that callers must check.
     */
    suspend fun fetchAutoCompleteKeywords(searchQuery: String): Any?
}
