/*
 * Submits a star score for a content item by delegating to ViewerInfoRepository, with
 * Dispatchers.IO handed to the UseCase base class.
 */
package com.naver.series.viewer.domain.usecase

import com.naver.series.common.usecase.UseCase
import com.naver.series.viewer.ViewerInfoRepository
import com.naver.series.viewer.model.StartScoreResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class PutStarScoreUseCase @Inject constructor(val repository: ViewerInfoRepository) : UseCase<PutStarScoreUseCase.Params, StartScoreResult>(Dispatchers.IO) {

    /**
     * No range check is made on score here, so any Int value reaches the repository.
     */
    data class Params(
        val contentsNo: Int,
        val score: Int
    )

    /**
     * Returns the repository's result directly; nothing is caught here, so failures from
     * putStarScore go to the caller.
     */
    override suspend fun execute(parameters: Params): StartScoreResult {
        return repository.putStarScore(parameters.contentsNo, parameters.score)
    }
}
