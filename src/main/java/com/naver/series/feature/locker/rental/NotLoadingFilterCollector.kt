/*
 * Passes only NotLoading load states to the wrapped collector and drops every other state, so
 * NotLoadingFlow emits only settled states.
 */
package com.naver.series.feature.locker.rental

import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

internal class NotLoadingFilterCollector(
    private val collector: FlowCollector<LoadState>,
) : FlowCollector<LoadState> {
    override suspend fun emit(value: LoadState) {
        if (value is LoadState.NotLoading) {
            collector.emit(value)
        }
    }
}
