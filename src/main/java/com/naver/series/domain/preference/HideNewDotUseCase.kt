/*
 * Hides the new-dot marker for one feature by setting that feature's enabled flag to false in the
 * one-time preference repository.
 */
package com.naver.series.domain.preference

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.preference.NewDotFeature
import com.naver.series.domain.repository.preference.OneTimePreferenceRepository
import javax.inject.Inject

class HideNewDotUseCase @Inject constructor(
    private val repository: OneTimePreferenceRepository
) : CoroutineUseCase<NewDotFeature, Unit>() {

    override suspend fun execute(parameters: NewDotFeature) {
        // Only false is ever written here, so this use case never brings the dot back.
        repository.setFeatureEnabled(parameters, false)
    }
}
