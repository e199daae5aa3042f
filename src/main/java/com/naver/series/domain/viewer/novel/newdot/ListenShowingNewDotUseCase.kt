/*
 * Exposes, per feature, a StateFlow of the new-dot flag, taken straight from the repository.
 */
package com.naver.series.domain.viewer.novel.newdot

import com.naver.series.data.repository.preference.OneTimePreferenceRepository
import com.naver.series.domain.model.preference.NewDotFeature
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

internal class ListenShowingNewDotUseCase @Inject constructor(
    private val repository: OneTimePreferenceRepository
) {
    /**
     * Returns the repository's flow unchanged; as a StateFlow it holds a current value that
     * collectors get at once.
     */
    operator fun invoke(feature: NewDotFeature): StateFlow<Boolean> {
        return repository.listenShowingNewDot(feature)
    }
}
