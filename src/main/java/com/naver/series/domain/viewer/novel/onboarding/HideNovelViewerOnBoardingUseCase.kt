/*
 * Stores false in the novel viewer onboarding flag, the flag the get use case reads.
 */
package com.naver.series.domain.viewer.novel.onboarding

import com.naver.series.data.repository.preference.OneTimePreferenceRepository
import javax.inject.Inject

class HideNovelViewerOnBoardingUseCase @Inject constructor(
    private val repository: OneTimePreferenceRepository
) {
    /**
     * Only ever writes false; synchronous, with no coroutine.
     */
    operator fun invoke() {
        repository.setShowingNovelViewerOnboarding(false)
    }
}
