/*
 * Submits a star score for one volume through the viewer info repository and returns the StarScore
 * it produces. The score passes as given, with no range check, after contentsNo and volumeNo in
 * that order.
 */
package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.viewer.StarScore
import com.naver.series.domain.repository.viewer.ViewerInfoRepository
import javax.inject.Inject

class PutStarScoreUseCase @Inject constructor(private val repository: ViewerInfoRepository)
    : CoroutineUseCase<PutStarScoreUseCase.Params, StarScore>() {

    data class Params(
        val contentsNo: Int, val volumeNo: Int, val score: Int
    )

    override suspend fun execute(parameters: Params): StarScore {
        return repository.submitViewerScore(parameters.contentsNo, parameters.volumeNo, parameters.score)
    }

}
