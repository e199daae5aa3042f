/*
 * Passes the target key straight to RewardFortuneRepository and returns the body text it gives
 * back. The use case adds no parsing, fallback or error handling of its own.
 */
package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.viewer.RewardFortuneRepository
import javax.inject.Inject

/**
 * The popup's raw body text for the push's target key.
 */
class GetRewardFortunePopupDataUseCase @Inject constructor(
    private val rewardFortuneRepository: RewardFortuneRepository
) : CoroutineUseCase<GetRewardFortunePopupDataUseCase.Params, String>() {

    data class Params(val targetKey: String)

    override suspend fun execute(parameters: Params): String =
        rewardFortuneRepository.getRewardFortunePopupData(parameters.targetKey)
}
