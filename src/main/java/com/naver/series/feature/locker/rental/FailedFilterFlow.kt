/*
 * Wraps an untyped flow so that each collection passes its values through FailedFilterCollector,
 * which casts them to failures and drops them once a last sync time exists.
 */
package com.naver.series.feature.locker.rental

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FailedFilterFlow(
    private val flow: Flow<Any?>,
    private val state: State<RightContentsListUiState>
) : Flow<SyncUiState.Failed> {
    override suspend fun collect(collector: FlowCollector<SyncUiState.Failed>) {
        flow.collect(FailedFilterCollector(collector, state))
    }
}
