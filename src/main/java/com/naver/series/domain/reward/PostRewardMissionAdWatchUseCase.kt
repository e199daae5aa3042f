/*
 * Forwards a completed reward-mission ad view to RewardRepository.postMissionAdWatch and returns
 * its result unchanged. Callers build a Parameter holding the ad id, completion time and watch
 * token, which are passed to the repository in that positional order.
 */
package com.naver.series.domain.reward

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.reward.RewardMissionAdWatchResult
import com.naver.series.domain.repository.reward.RewardRepository
import javax.inject.Inject

class PostRewardMissionAdWatchUseCase @Inject constructor(
    private val rewardRepository: RewardRepository
) : CoroutineUseCase<PostRewardMissionAdWatchUseCase.Parameter, RewardMissionAdWatchResult>() {

    override suspend fun execute(parameters: Parameter): RewardMissionAdWatchResult {
        return rewardRepository.postMissionAdWatch(
            parameters.adId,
            parameters.adCompletedAt,
            parameters.adWatchToken
        )
    }

    data class Parameter(
        val adId: String,
        val adCompletedAt: Long,
        val adWatchToken: String
    )
}
