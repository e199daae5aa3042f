/*
 * Synchronous use case that clears the one-time preference store through the repository's reset.
 */
package com.naver.series.domain.viewer.novel.newdot

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.data.repository.preference.OneTimePreferenceRepository
import javax.inject.Inject

internal class ResetOneTimePreferenceUseCase @Inject constructor(
    private val repository: OneTimePreferenceRepository
) : UseCase<Unit, Unit>() {

    /**
     * Takes Unit because there is no input; all reset work happens in the repository.
     */
    override fun execute(parameters: Unit) {
        repository.reset()
    }
}
