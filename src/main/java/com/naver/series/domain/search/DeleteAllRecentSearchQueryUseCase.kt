/*
 * Clears the saved search history through the search intro repository, where execute takes Unit as
 * its parameter and hands nothing back to the caller.
 */
package com.naver.series.domain.search

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.search.SearchIntroRepository
import javax.inject.Inject

class DeleteAllRecentSearchQueryUseCase @Inject constructor(
    private val searchIntroRepository: SearchIntroRepository
): CoroutineUseCase<Unit, Unit>() {

    override suspend fun execute(parameters: Unit) {
        searchIntroRepository.deleteAllSearchHistory()
    }
}
