/*
 * Exposes the search intro sections as a flow, taken straight from the intro repository's
 * recommended-keyword observer; it takes no input, and each emission is a list of sections.
 */
package com.naver.series.domain.search

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.search.SearchIntroSection
import com.naver.series.domain.repository.search.SearchIntroRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ListenSearchIntroDataUseCase @Inject constructor(
    private val searchIntroRepository: SearchIntroRepository
) : UseCase<Unit, Flow<List<SearchIntroSection>>>() {
    override fun execute(parameters: Unit): Flow<List<SearchIntroSection>> =
        searchIntroRepository.observeRecommendedKeywords()
}
