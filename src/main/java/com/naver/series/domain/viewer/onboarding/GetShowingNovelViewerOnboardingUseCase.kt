/*
 * Reads whether the novel viewer onboarding should still be shown, as a plain synchronous boolean
 * taken straight from the one-time preference repository.
 */
package com.naver.series.domain.viewer.onboarding

import com.naver.series.data.repository.preference.OneTimePreferenceRepository
import javax.inject.Inject

/**
 * 노벨 뷰어 온보딩 배지 노출 여부를 가져옵니다
 */
class GetShowingNovelViewerOnboardingUseCase @Inject constructor(
    private val oneTimePreferenceRepository: OneTimePreferenceRepository
) {
    operator fun invoke(): Boolean =
        oneTimePreferenceRepository.isShowingNovelViewerOnboarding()
}
