/*
 * Maps a stream of list UI states to their sync states each time the flow is collected.
 */
package com.naver.series.feature.locker.rental

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SyncStateFlow(private val flow: Flow<RightContentsListUiState>) : Flow<SyncUiState> {
    override suspend fun collect(collector: FlowCollector<SyncUiState>) {
        flow.collect(SyncStateMapCollector(collector))
    }
}
