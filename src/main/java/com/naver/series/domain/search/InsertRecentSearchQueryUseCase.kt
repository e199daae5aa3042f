/*
 * Records a submitted query string in the recent search history through the search intro
 * repository, forwarding the raw text with no trimming or deduplication here.
 */
package com.naver.series.domain.search

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.search.SearchIntroRepository
import javax.inject.Inject

class InsertRecentSearchQueryUseCase @Inject constructor(
    private val searchIntroRepository: SearchIntroRepository
) : CoroutineUseCase<String, Unit>() {

    override suspend fun execute(parameters: String) {
        searchIntroRepository.insertSearchHistory(parameters)
    }
}
