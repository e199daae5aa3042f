package com.naver.series.end

import apiresult.getResponse
import kotlinx.coroutines.flow.FlowCollector

class RefreshCollector(
    private val collector: FlowCollector<Any?>,
    private val viewModel: EndViewModel
) : FlowCollector<Any?> {
    // Every upstream value triggers a new fetch; its response, or null, is emitted.
    override suspend fun emit(value: Any?) {
        // The fetch runs inside emit, so upstream waits for it before sending its next value.
        viewModel.serverTimeManager.fetch(Unit).let { apiResult ->
            collector.emit(apiResult.getResponse())
        }
    }
}
