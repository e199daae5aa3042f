/*
 * Fetches one page of cookie-piece history by passing the Parameter fields to RewardRepository
 * unchanged, with no defaults or checks here.
 */
package com.naver.series.domain.reward

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.reward.RewardCookieHistoryFilter
import com.naver.series.domain.model.reward.RewardCookiePieceHistory
import com.naver.series.domain.repository.reward.RewardRepository
import javax.inject.Inject

/**
 * 쿠키조각 내역 페이지 조회 UseCase.
 *
 * 필터, 페이지 사이즈, 커서를 RewardRepository 로 그대로 위임합니다.
 */
class GetRewardCookiePieceHistoryUseCase @Inject constructor(
    private val rewardRepository: RewardRepository
) : CoroutineUseCase<GetRewardCookiePieceHistoryUseCase.Parameter, RewardCookiePieceHistory>() {

    override suspend fun execute(parameters: Parameter): RewardCookiePieceHistory {
        return rewardRepository.getCookiePieceHistory(
            filter = parameters.filter,
            limit = parameters.limit,
            cursor = parameters.cursor
        )
    }

    /**
     * All three fields are nullable and forwarded as they are, so any default for a missing
     * filter, limit or cursor is left to the repository.
     */
    data class Parameter(
        val filter: RewardCookieHistoryFilter?,
        val limit: Int?,
        val cursor: String?
    )
}
