/*
 * Emits only the syncState of each incoming list UI state to the downstream sync-state collector.
 */
package com.naver.series.feature.locker.rental

import kotlinx.coroutines.flow.FlowCollector

class SyncStateMapCollector(
    private val collector: FlowCollector<SyncUiState>
) : FlowCollector<RightContentsListUiState> {
    override suspend fun emit(value: RightContentsListUiState) {
        collector.emit(value.syncState)
    }
}
