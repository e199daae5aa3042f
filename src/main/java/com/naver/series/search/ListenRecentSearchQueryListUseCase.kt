/*
 * Returns the repository's Flow of recent search entries without collecting it; execute does not
 * suspend, so callers get the values by collecting the Flow.
 */
package com.naver.series.search

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.repository.model.SearchHistoryData
import com.naver.series.search.history.SearchIntroRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ListenRecentSearchQueryListUseCase @Inject constructor(
    private val searchIntroRepository: SearchIntroRepository
) : UseCase<Unit, Flow<List<SearchHistoryData>>>() {
    override fun execute(parameters: Unit) = searchIntroRepository.getRecentSearchQueryList()
}
