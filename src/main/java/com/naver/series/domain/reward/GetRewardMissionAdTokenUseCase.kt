/*
 * Plain injectable class, not a UseCase subclass, that returns the repository's mission ad token
 * for an ad id.
 */
package com.naver.series.domain.reward

import com.naver.series.domain.repository.reward.RewardRepository
import javax.inject.Inject

/**
 * 리워드 미션 광고 토큰 발급 UseCase
 */
class GetRewardMissionAdTokenUseCase @Inject constructor(
    private val rewardRepository: RewardRepository
) {
    suspend fun getAdToken(adId: String): String = rewardRepository.getMissionAdToken(adId)
}
