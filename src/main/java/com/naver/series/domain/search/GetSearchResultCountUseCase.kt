/*
 * Counts search results for a query string through the count repository, always fixing the search
 * type to TITLE_AUTHOR_PUBLISHER_SEARCH, so callers pass only the text and cannot pick another
 * type here.
 */
package com.naver.series.domain.search

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.search.SearchResultCount
import com.naver.series.domain.model.search.SearchType
import com.naver.series.domain.repository.search.SearchCountRepository
import javax.inject.Inject

class GetSearchResultCountUseCase @Inject constructor(
    private val searchCountRepository: SearchCountRepository
) : CoroutineUseCase<String, SearchResultCount>() {

    override suspend fun execute(parameters: String): SearchResultCount =
        searchCountRepository.fetchSearchCount(parameters, SearchType.TITLE_AUTHOR_PUBLISHER_SEARCH)
}
