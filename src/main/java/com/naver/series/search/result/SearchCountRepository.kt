/*
 * Fetches the per-type result counts for a query with one blocking network call, so callers must
 * run it off the main thread.
 */
package com.naver.series.search.result

import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.search.model.SearchResultCount
import com.naver.series.search.model.SearchType

class SearchCountRepository {
    fun getSearchCount(query: String, searchType: SearchType): SearchResultCount {
        // execute() waits on this thread until the response arrives.
        val response = SeriesApiRepository.service
            .searchCounts(query, searchType)
            .execute()
        // An error or empty body gives -1 for every count.
        return response.body() ?: SearchResultCount(-1, -1, -1, -1)
    }
}
