/*
 * Marks the comic viewer onboarding as seen by writing true through the one-time preference
 * repository's setDotShown; execute takes no input and returns nothing.
 */
package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.preference.OneTimePreferenceRepository
import javax.inject.Inject

class HideComicViewerOnBoardingUseCase @Inject constructor(private val repository: OneTimePreferenceRepository) : UseCase<Unit, Unit>() {
    override fun execute(parameters: Unit) {
        repository.setDotShown(true)
    }
}
