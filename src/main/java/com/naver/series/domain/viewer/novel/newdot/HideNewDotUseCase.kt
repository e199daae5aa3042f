/*
 * Coroutine use case that turns off the new-dot flag for one feature by writing false through
 * OneTimePreferenceRepository.
 */
package com.naver.series.domain.viewer.novel.newdot

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.repository.preference.OneTimePreferenceRepository
import com.naver.series.domain.model.preference.NewDotFeature
import javax.inject.Inject

internal class HideNewDotUseCase @Inject constructor(
    private val repository: OneTimePreferenceRepository
) : CoroutineUseCase<NewDotFeature, Unit>() {
    /**
     * Writes false for the given feature only; nothing here ever writes true back.
     */
    override suspend fun execute(parameters: NewDotFeature) {
        repository.setShowingNewDot(parameters, false)
    }
}
