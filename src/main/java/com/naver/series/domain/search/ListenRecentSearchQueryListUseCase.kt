/*
 * Exposes the recent search history as the search intro repository's Flow, where execute does not
 * suspend and only returns that flow, leaving collection to the caller.
 */
package com.naver.series.domain.search

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.search.SearchHistory
import com.naver.series.domain.repository.search.SearchIntroRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ListenRecentSearchQueryListUseCase @Inject constructor(
    private val searchIntroRepository: SearchIntroRepository
) : UseCase<Unit, Flow<List<SearchHistory>>>() {

    override fun execute(parameters: Unit): Flow<List<SearchHistory>> {
        return searchIntroRepository.observeSearchHistory()
    }
}
