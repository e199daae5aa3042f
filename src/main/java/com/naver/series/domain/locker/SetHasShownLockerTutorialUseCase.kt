/*
 * Records in the one-time preference store whether the locker tutorial has been seen.
 */
package com.naver.series.domain.locker

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.preference.OneTimePreferenceRepository
import javax.inject.Inject

class SetHasShownLockerTutorialUseCase @Inject constructor(
    private val oneTimePreferenceRepository: OneTimePreferenceRepository
) : UseCase<Boolean, Unit>() {

    /**
     * The given flag is written as is, so false is stored too.
     */
    override fun execute(parameters: Boolean) {
        oneTimePreferenceRepository.setFeatureSeen(parameters)
    }
}
