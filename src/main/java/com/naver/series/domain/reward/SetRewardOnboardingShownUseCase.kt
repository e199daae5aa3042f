/*
 * Marks reward onboarding as shown by calling OneTimePreferenceRepository.setTutorialShown; the
 * use case takes no input and only ever writes true.
 */
package com.naver.series.domain.reward

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.preference.OneTimePreferenceRepository
import javax.inject.Inject

class SetRewardOnboardingShownUseCase @Inject constructor(
    private val oneTimePreferenceRepository: OneTimePreferenceRepository
) : UseCase<Unit, Unit>() {

    override fun execute(parameters: Unit) {
        oneTimePreferenceRepository.setTutorialShown(true)
    }
}
