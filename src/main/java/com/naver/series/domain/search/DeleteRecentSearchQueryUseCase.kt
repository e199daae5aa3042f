/*
 * Removes one recent search entry by handing the whole SearchHistory item to the search intro
 * repository, which decides how that item matches stored entries.
 */
package com.naver.series.domain.search

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.search.SearchHistory
import com.naver.series.domain.repository.search.SearchIntroRepository
import javax.inject.Inject

class DeleteRecentSearchQueryUseCase @Inject constructor(
    private val searchIntroRepository: SearchIntroRepository
) : CoroutineUseCase<SearchHistory, Unit>() {

    override suspend fun execute(parameters: SearchHistory) {
        searchIntroRepository.deleteSearchHistoryItem(parameters)
    }
}
