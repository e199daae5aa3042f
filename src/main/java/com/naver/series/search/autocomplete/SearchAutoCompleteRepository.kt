/*
 * Fetches autocomplete data synchronously with the Retrofit call's execute(), so callers must run
 * it off the main thread. A response with a null body, as for unsuccessful responses, becomes
 * empty data, while network errors are thrown to the caller.
 */
package com.naver.series.search.autocomplete

import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.search.model.SearchAutoCompleteData

class SearchAutoCompleteRepository {
    private val lastPath by lazy { "autoComplete" }
    fun getSearchResult(searchQuery: String): SearchAutoCompleteData {
        return SeriesApiRepository.searchService.getSearchAutoComplete(lastPath, searchQuery)
            .execute().body() ?: SearchAutoCompleteData(emptyList())
    }
}
