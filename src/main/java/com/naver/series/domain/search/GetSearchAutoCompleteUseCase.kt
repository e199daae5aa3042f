/*
 * Looks up autocomplete keywords for the typed text by passing the string to the autocomplete
 * repository without trimming or checks, so even empty input reaches it, and returns its result as
 * is.
 */
package com.naver.series.domain.search

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.search.SearchAutoComplete
import com.naver.series.domain.repository.search.SearchAutoCompleteRepository
import javax.inject.Inject

class GetSearchAutoCompleteUseCase @Inject constructor(
    private val searchAutoCompleteRepository: SearchAutoCompleteRepository
) : CoroutineUseCase<String, SearchAutoComplete>() {

    override suspend fun execute(parameters: String): SearchAutoComplete =
        searchAutoCompleteRepository.fetchAutoCompleteKeywords(parameters)
}
