/*
 * Fetches how many search results a query has for a given search type and maps them to the domain
 * count model. The type is sent to the API as its enum constant name.
 */
package com.naver.series.data.search.repository

import com.naver.series.core.network.retrofit.bodyOrNull
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.search.SearchResultCountMapper
import com.naver.series.data.model.network.search.SearchResultCountResponse
import com.naver.series.domain.model.search.SearchResultCount
import com.naver.series.domain.model.search.SearchType
import com.naver.series.domain.repository.search.SearchCountRepository
import javax.inject.Inject

class SearchCountRepositoryImpl @Inject constructor(
    private val apiService: SeriesApiService,
    private val searchResultCountMapper: SearchResultCountMapper
) : SearchCountRepository {

    override suspend fun fetchSearchCount(query: String, searchType: SearchType): SearchResultCount {
        // When bodyOrNull gives null, the caller gets no exception. The mapper still runs, on a
        // zeroed response, so callers always receive the same result type.
        val response = apiService.getSearchCount(query, searchType.name).bodyOrNull()
        return if (response == null) {
            // Missing body falls back to all-zero counts
            searchResultCountMapper.map(
                SearchResultCountResponse(0, 0, 0, 0)
            )
        } else {
            searchResultCountMapper.map(response)
        }
    }
}
