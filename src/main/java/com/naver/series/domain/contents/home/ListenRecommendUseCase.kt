/*
 * Exposes the recommendation stream by passing the contents number and the responsive flag
 * straight to the end-recommend repository's observer; the use case adds no mapping, filtering or
 * error handling of its own.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.contentshome.ContentsHomeRecommend
import com.naver.series.domain.repository.contentshome.EndRecommendRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ListenRecommendUseCase @Inject constructor(
    private val repository: EndRecommendRepository
) : UseCase<ListenRecommendUseCase.Parameters, Flow<ContentsHomeRecommend>>() {

    override fun execute(parameters: Parameters): Flow<ContentsHomeRecommend> {
        return repository.observeEndRecommend(parameters.contentsNo, parameters.responsive)
    }

    data class Parameters(
        val contentsNo: Int,
        val responsive: Boolean
    )
}
