/*
 * Suspending fetch of the result count for one query under a given SearchType.
 */
package com.naver.series.domain.repository.search

import com.naver.series.domain.model.search.SearchResultCount
import com.naver.series.domain.model.search.SearchType

interface SearchCountRepository {
    suspend fun fetchSearchCount(query: String, searchType: SearchType): SearchResultCount
}
