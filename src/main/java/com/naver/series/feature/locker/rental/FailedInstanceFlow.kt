/*
 * Turns a sync-state flow into an untyped flow of only its failures, applied anew on each
 * collection.
 */
package com.naver.series.feature.locker.rental

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FailedInstanceFlow(private val flow: Flow<SyncUiState>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(FailedInstanceCollector(collector))
    }
}
