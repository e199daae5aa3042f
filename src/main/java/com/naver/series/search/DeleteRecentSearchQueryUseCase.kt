/*
 * Removes one recent search entry, passed in as SearchHistoryData, by handing it straight to
 * SearchIntroRepository from a suspending use case.
 */
package com.naver.series.search

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.repository.model.SearchHistoryData
import com.naver.series.search.history.SearchIntroRepository
import javax.inject.Inject

class DeleteRecentSearchQueryUseCase @Inject constructor(
    private val searchIntroRepository: SearchIntroRepository
) : CoroutineUseCase<SearchHistoryData, Unit>() {
    override suspend fun execute(parameters: SearchHistoryData) = searchIntroRepository.deleteRecentSearchQuery(parameters)
}
