/*
 * Clears every stored recent search query by delegating to SearchIntroRepository; it takes no
 * input and runs as a suspending use case.
 */
package com.naver.series.search

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.search.history.SearchIntroRepository
import javax.inject.Inject

class DeleteAllRecentSearchQueryUseCase @Inject constructor(
    private val searchIntroRepository: SearchIntroRepository
) : CoroutineUseCase<Unit, Unit>() {
    override suspend fun execute(parameters: Unit) = searchIntroRepository.deleteAllRecentSearchQuery()
}
