/*
 * Reports whether the novel viewer onboarding counts as showing by returning the repository's
 * one-time-shown flag unchanged.
 */
package com.naver.series.domain.viewer.usecase.novel.onboarding

import com.naver.series.domain.repository.preference.OneTimePreferenceRepository
import javax.inject.Inject

class GetShowingNovelViewerOnboardingUseCase @Inject constructor(
    private val repository: OneTimePreferenceRepository
) {
    fun isOnboardingShowing(): Boolean {
        return repository.isOneTimeShown()
    }
}
