/*
 * Sets the novel viewer onboarding flag to false in the one-time preference repository with one
 * synchronous call, returning that call's result as is.
 */
package com.naver.series.domain.viewer.onboarding

import com.naver.series.data.repository.preference.OneTimePreferenceRepository
import javax.inject.Inject

/**
 * 노벨 뷰어 온보딩 배지 노출 여부를 비활성화합니다
 */
class HideNovelViewerOnboardingUsecase @Inject constructor(
    private val oneTimePreferenceRepository: OneTimePreferenceRepository
) {
    operator fun invoke() =
        oneTimePreferenceRepository.setShowingNovelViewerOnboarding(false)
}
