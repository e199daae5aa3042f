/*
 * Reads once, synchronously, whether the novel viewer onboarding flag is set, straight from the
 * repository.
 */
package com.naver.series.domain.viewer.novel.onboarding

import com.naver.series.data.repository.preference.OneTimePreferenceRepository
import javax.inject.Inject

class GetShowingNovelViewerOnboardingUseCase @Inject constructor(
    private val repository: OneTimePreferenceRepository
) {
    /**
     * No flow: later changes need another call.
     */
    operator fun invoke(): Boolean {
        return repository.isShowingNovelViewerOnboarding()
    }
}
