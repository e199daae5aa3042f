/*
 * Returns the repository's Flow of search intro sections without collecting it; unlike the
 * coroutine use cases here, execute is not a suspend function.
 */
package com.naver.series.search

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.search.SearchIntroSection
import com.naver.series.search.history.SearchIntroRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ListenSearchIntroDataUseCase @Inject constructor(
    private val searchIntroRepository: SearchIntroRepository
) : UseCase<Unit, Flow<List<SearchIntroSection>>>() {
    override fun execute(parameters: Unit) = searchIntroRepository.getSearchIntroData()
}
