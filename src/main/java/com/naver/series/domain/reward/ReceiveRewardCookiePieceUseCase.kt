/*
 * Claims a cookie-piece reward for a mission by delegating to RewardRepository.receiveCookiePiece
 * with the mission id and step, returning the repository's result without transformation.
 */
package com.naver.series.domain.reward

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.reward.ReceiveRewardCookiePieceResult
import com.naver.series.domain.repository.reward.RewardRepository
import javax.inject.Inject

class ReceiveRewardCookiePieceUseCase @Inject constructor(
    private val rewardRepository: RewardRepository
) : CoroutineUseCase<ReceiveRewardCookiePieceUseCase.Parameters, ReceiveRewardCookiePieceResult>() {

    override suspend fun execute(parameters: Parameters): ReceiveRewardCookiePieceResult {
        // missionId and step are passed positionally, so their order must match
        // receiveCookiePiece's parameter list.
        return rewardRepository.receiveCookiePiece(parameters.missionId, parameters.step)
    }

    /**
     * step is nullable; a null step reaches receiveCookiePiece without any default being applied
     * here.
     */
    data class Parameters(
        val missionId: String,
        val step: Int?
    )
}
