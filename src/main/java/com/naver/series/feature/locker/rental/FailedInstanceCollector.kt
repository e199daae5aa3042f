/*
 * Passes on only values that are SyncUiState.Failed and drops every other sync state without
 * notice.
 */
package com.naver.series.feature.locker.rental

import kotlinx.coroutines.flow.FlowCollector

class FailedInstanceCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is SyncUiState.Failed) {
            collector.emit(value)
        }
    }
}
