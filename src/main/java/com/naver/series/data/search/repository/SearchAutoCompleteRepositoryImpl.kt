/*
 * Fetches autocomplete suggestions for a search query and maps the network response into the
 * domain SearchAutoComplete. The API path segment depends on whether the device is a tablet and is
 * sent with each query. Because of bodyOrThrow, a failed response reaches the caller as an
 * exception.
 */
package com.naver.series.data.search.repository

import com.naver.series.core.environment.ApplicationInfo
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SearchApiService
import com.naver.series.data.mapper.search.SearchAutoCompleteMapper
import com.naver.series.domain.model.search.SearchAutoComplete
import com.naver.series.domain.repository.search.SearchAutoCompleteRepository
import javax.inject.Inject

class SearchAutoCompleteRepositoryImpl @Inject constructor(
    private val searchApiService: SearchApiService,
    private val searchAutoCompleteMapper: SearchAutoCompleteMapper,
    applicationInfo: ApplicationInfo
) : SearchAutoCompleteRepository {

    /**
     * Chosen once at construction, so it stays the same for the life of this instance.
     */
    private val autoCompleteEndpoint: String =
        if (applicationInfo.isTablet) "autoCompleteFull" else "autoComplete"

    override suspend fun fetchAutoCompleteKeywords(searchQuery: String): SearchAutoComplete {
        val response = searchApiService.searchAutoComplete(
            lastPath = autoCompleteEndpoint,
            query = searchQuery
        ).bodyOrThrow()
        return searchAutoCompleteMapper.map(response)
    }
}
