/*
 * Records a search query string as a recent search by passing it to SearchIntroRepository inside a
 * suspending use case.
 */
package com.naver.series.search

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.search.history.SearchIntroRepository
import javax.inject.Inject

class InsertRecentSearchQueryUseCase @Inject constructor(
    private val searchIntroRepository: SearchIntroRepository
) : CoroutineUseCase<String, Unit>() {
    override suspend fun execute(parameters: String) = searchIntroRepository.insertRecentSearchQuery(parameters)
}
