/*
 * Re-emits only the upstream values that are UiLoadState.Error, so the collector sees nothing but
 * error states.
 */
package com.naver.series.feature.contents.home

import com.naver.series.core.architecture.uistate.UiLoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ContentsHomeErrorFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { data ->
            if (data is UiLoadState.Error<*>) {
                collector.emit(data)
            }
        }
    }
}
