/*
 * Suspending lookup of the auto-complete keywords for one search query string.
 */
package com.naver.series.domain.repository.search

import com.naver.series.domain.model.search.SearchAutoComplete

interface SearchAutoCompleteRepository {
    suspend fun fetchAutoCompleteKeywords(searchQuery: String): SearchAutoComplete
}
