/*
 * Hides the novel viewer onboarding by passing false to the repository's new-dot setter, without
 * reading any state first.
 */
package com.naver.series.domain.viewer.usecase.novel.onboarding

import com.naver.series.domain.repository.preference.OneTimePreferenceRepository
import javax.inject.Inject

class HideNovelViewerOnBoardingUseCase @Inject constructor(
    private val repository: OneTimePreferenceRepository
) {
    fun hideOnboarding() {
        repository.setNewDotEnabled(false)
    }
}
