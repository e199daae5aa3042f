package com.naver.series.domain.reward

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.reward.RewardCookiePieceExchangeResult
import com.naver.series.domain.repository.reward.RewardRepository
import javax.inject.Inject

/**
 * 쿠키조각 교환 UseCase
 *
 * 비즈니스 분기 없는 순수 위임형 UseCase.
 */
class ExchangeRewardCookiePieceUseCase @Inject constructor(
    private val rewardRepository: RewardRepository
) : CoroutineUseCase<Unit, RewardCookiePieceExchangeResult>() {

    /**
     * No branching here; the result and any exception come straight from exchangeCookiePiece.
     */
    override suspend fun execute(parameters: Unit): RewardCookiePieceExchangeResult {
        return rewardRepository.exchangeCookiePiece()
    }
}
