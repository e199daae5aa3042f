package com.naver.series.domain.reward

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.reward.RewardFloatingBanner
import com.naver.series.domain.repository.reward.RewardRepository
import javax.inject.Inject

/**
 * 리워드 플로팅 배너 조회 UseCase.
 *
 * 별도 비즈니스 분기가 필요 없는 단순 위임형 UseCase.
 */
class GetRewardFloatingBannerUseCase @Inject constructor(
    private val rewardRepository: RewardRepository
) : CoroutineUseCase<Unit, RewardFloatingBanner>() {

    /**
     * Delegates to getFloatingBanner; a repository failure reaches the caller unchanged.
     */
    override suspend fun execute(parameters: Unit): RewardFloatingBanner {
        return rewardRepository.getFloatingBanner()
    }
}
