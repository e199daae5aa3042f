/*
 * Wraps a downstream collector and forwards each emitted list of logs only when it holds at least
 * one entry, dropping empty lists.
 */
package com.naver.series.analytics.internal.data.repository

import com.naver.series.analytics.internal.data.model.ClientLog
import kotlinx.coroutines.flow.FlowCollector

class FilteredLogCollector(
    private val downstream: FlowCollector<List<ClientLog>>
) : FlowCollector<List<ClientLog>> {

    override suspend fun emit(value: List<ClientLog>) {
        if (value.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
