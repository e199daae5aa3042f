/*
 * Returns oneTimePreferenceRepository.isFirstLaunch() unchanged as this use case's Boolean result,
 * with no input and no other logic.
 */
package com.naver.series.domain.reward

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.preference.OneTimePreferenceRepository
import javax.inject.Inject

/**
 * 리워드 온보딩 노출 여부 조회 UseCase
 */
class GetRewardOnboardingShownUseCase @Inject constructor(
    private val oneTimePreferenceRepository: OneTimePreferenceRepository
) : UseCase<Unit, Boolean>() {

    override fun execute(parameters: Unit): Boolean = oneTimePreferenceRepository.isFirstLaunch()
}
