/*
 * Reads the contents once from the view model's UI state, then asks the view model to refresh on
 * each refresh event while the owner is at least STARTED.
 */
package com.naver.series.feature.contents.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.naver.series.extension.kotlin.firstValue
import kotlinx.coroutines.flow.map

private suspend fun ContentsHomeActivity.observeContentsHome(owner: LifecycleOwner) {
    // Waits for the first contents before observing refresh events
    val contents = contentsHomeViewModel.uiState.map { it.contents }.firstValue()

    // repeatOnLifecycle restarts the block each time the owner reaches STARTED, cancels it when
    // the owner falls below that state, and suspends until the owner is destroyed.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        contentsHomeViewModel.refreshEvent.collectEvent {
            contentsHomeViewModel.refresh()
        }
    }
}
