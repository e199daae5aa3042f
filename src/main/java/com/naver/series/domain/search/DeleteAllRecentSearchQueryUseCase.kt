package com.naver.series.domain.search

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.search.SearchIntroRepository

class DeleteAllRecentSearchQueryUseCase(
    private val searchIntroRepository: SearchIntroRepository
): CoroutineUseCase<Unit, Unit>() {

    /**
     * The parameter is Unit because all history is cleared; no single entry can be chosen.
     */
    override suspend fun execute(parameters: Unit) {
        searchIntroRepository.deleteAllSearchHistory()
    }
}
