package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.viewer.FortunePopupResult
import com.naver.series.domain.repository.viewer.RewardFortuneRepository
import javax.inject.Inject

/**
 * The parsed fortune result for the push's target key; null when the body decodes to null.
 */
class GetRewardFortunePopupResultUseCase @Inject constructor(
    private val rewardFortuneRepository: RewardFortuneRepository
) : CoroutineUseCase<GetRewardFortunePopupResultUseCase.Params, FortunePopupResult?>() {

    data class Params(val targetKey: String)

    override suspend fun execute(parameters: Params): FortunePopupResult? =
        rewardFortuneRepository.getRewardFortunePopupResult(parameters.targetKey)
}
