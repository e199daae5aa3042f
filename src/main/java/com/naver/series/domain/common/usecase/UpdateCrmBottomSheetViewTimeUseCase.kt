/*
 * Hands a CRM bottom sheet view time and its MlCrmType to RecommendFeedRepository's update call.
 * Parameters exists so both values fit the single input that the base use case accepts.
 */
package com.naver.series.domain.common.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.reward.MlCrmType
import com.naver.series.domain.repository.recommend.RecommendFeedRepository
import javax.inject.Inject

class UpdateCrmBottomSheetViewTimeUseCase @Inject constructor(
    private val recommendFeedRepository: RecommendFeedRepository
) : CoroutineUseCase<UpdateCrmBottomSheetViewTimeUseCase.Parameters, Unit>() {

    override suspend fun execute(parameters: Parameters) {
        recommendFeedRepository.updateCrmBottomSheetViewTime(parameters.time, parameters.mlCrmType)
    }

    data class Parameters(val time: Long, val mlCrmType: MlCrmType)
}
