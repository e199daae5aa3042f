/*
 * Reports to RewardRepository that the viewer-close mission prompt was shown, passing along the
 * binge-read total from Parameter. The count is nullable and is forwarded as is.
 */
package com.naver.series.domain.reward

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.reward.RewardRepository
import javax.inject.Inject

class PostRewardMissionViewerCloseShownUseCase @Inject constructor(
    private val rewardRepository: RewardRepository
) : CoroutineUseCase<PostRewardMissionViewerCloseShownUseCase.Parameter, Unit>() {

    override suspend fun execute(parameters: Parameter) {
        rewardRepository.postMissionViewerCloseShown(parameters.totalBingeReadCount)
    }

    data class Parameter(
        val totalBingeReadCount: Int?
    )
}
