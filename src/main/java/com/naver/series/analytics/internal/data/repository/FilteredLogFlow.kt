/*
 * Adapts an upstream flow of log lists so every collector receives them through a
 * FilteredLogCollector, which drops empty lists before delivery.
 */
package com.naver.series.analytics.internal.data.repository

import com.naver.series.analytics.internal.data.model.ClientLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredLogFlow(
    private val upstream: Flow<List<ClientLog>>
) : Flow<List<ClientLog>> {

    override suspend fun collect(collector: FlowCollector<List<ClientLog>>) {
        upstream.collect(FilteredLogCollector(collector))
    }
}
