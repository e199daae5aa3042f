/*
 * Forwards a failed sync state downstream only when the shared UI state has no last sync time.
 */
package com.naver.series.feature.locker.rental

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

class FailedFilterCollector(
    private val collector: FlowCollector<SyncUiState.Failed>,
    private val state: State<RightContentsListUiState>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not SyncUiState.Failed throws ClassCastException here.
        val it = value as SyncUiState.Failed
        if (state.value.hasLastSyncAt) {
            return
        }
        collector.emit(it)
    }
}
