package com.naver.series.domain.viewer.usecase.novel.onboarding

import com.naver.series.domain.repository.preference.OneTimePreferenceRepository

class HideNovelViewerOnBoardingUseCase(
    private val repository: OneTimePreferenceRepository
) {
    /**
     * Turns off the repository's new-dot flag, the only value written here.
     */
    fun hideOnboarding() {
        repository.setNewDotEnabled(false)
    }
}
