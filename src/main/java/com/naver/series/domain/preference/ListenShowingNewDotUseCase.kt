/*
 * Gives callers a per-feature state flow telling whether that feature's new dot should show, taken
 * straight from the one-time preference repository.
 */
package com.naver.series.domain.preference

import com.naver.series.domain.model.preference.NewDotFeature
import com.naver.series.domain.repository.preference.OneTimePreferenceRepository
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

class ListenShowingNewDotUseCase @Inject constructor(
    private val repository: OneTimePreferenceRepository
) {

    /**
     * Callers call this method directly.
     */
    fun observeShowingNewDot(feature: NewDotFeature): StateFlow<Boolean> {
        return repository.observeFeature(feature)
    }
}
