/*
 * For every upstream value, emits the response of a new viewModel.serverTimeManager fetch through
 * RefreshCollector, and the upstream values themselves are discarded.
 */
package com.naver.series.end

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: EndViewModel
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            RefreshCollector(
                viewModel = viewModel,
                collector = collector
            )
        )
    }
}
