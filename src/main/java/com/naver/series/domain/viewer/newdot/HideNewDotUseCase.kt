/*
 * Clears the new-dot flag for one feature in the one-time preference repository, as a suspending
 * use case run after the badge has been shown.
 */
package com.naver.series.domain.viewer.newdot

import com.naver.series.architecture.usecase.CoroutineUseCase
import com.naver.series.data.repository.preference.OneTimePreferenceRepository
import com.naver.series.domain.model.preference.NewDotFeature
import javax.inject.Inject

/**
 * 신작 배지 노출 완료시 해당 컴포넌트의 배지 플래그를 초기화합니다
 */
class HideNewDotUseCase @Inject constructor(
    private val oneTimePreferenceRepository: OneTimePreferenceRepository
) : CoroutineUseCase<NewDotFeature, Unit>() {
    override suspend fun execute(parameters: NewDotFeature) {
        // Writes false for this one feature only; other features keep their flags.
        oneTimePreferenceRepository.setShowingNewDot(parameters, false)
    }
}
