/*
 * Delegates to OneTimePreferenceRepository.reset, taking no input and giving no result; execute is
 * not suspending, since this extends UseCase.
 */
package com.naver.series.domain.developersetting

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.preference.OneTimePreferenceRepository
import javax.inject.Inject

class ResetOneTimePreferenceUseCase @Inject constructor(private val repository: OneTimePreferenceRepository) : UseCase<Unit, Unit>() {
    override fun execute(parameters: Unit) {
        repository.reset()
    }
}
