/*
 * Exposes, from the one-time preference store, a Boolean flow for whether the locker tutorial was
 * shown.
 */
package com.naver.series.domain.locker

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.preference.OneTimePreferenceRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ListenHasShownLockerTutorialUseCase @Inject constructor(
    private val oneTimePreferenceRepository: OneTimePreferenceRepository
) : UseCase<Unit, Flow<Boolean>>() {

    /**
     * Takes no input and returns the repository's observeAllFlags flow unchanged.
     */
    override fun execute(parameters: Unit): Flow<Boolean> {
        return oneTimePreferenceRepository.observeAllFlags()
    }
}
