/*
 * Builds the failure pipeline from the view model's UI state: map each state to its sync state,
 * keep only failures, drop them once synced, then show each one.
 */
package com.naver.series.feature.locker.rental

import androidx.compose.runtime.State

class RightContentFragmentFailureEffect(
    private val fragment: RightContentFragment,
    private val state: State<RightContentsListUiState>
) {

    suspend operator fun invoke() {
        val syncStates = SyncStateFlow(fragment.contentsListViewModel().uiState)
        val failures = FailedInstanceFlow(syncStates)
        FailedFilterFlow(failures, state)
            .collect(RightContentFragmentFailureCollector(fragment))
    }

}
