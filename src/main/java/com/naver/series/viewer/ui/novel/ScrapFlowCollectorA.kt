/*
 * Filters values before the wrapped collector sees them; a null or any other type returns at once
 * without emitting anything downstream.
 */
package com.naver.series.viewer.ui.novel

import kotlinx.coroutines.flow.FlowCollector
import m40.ScrapEvent

// Passes on only ScrapEvent values.
class ScrapFlowCollectorA(val collector: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is ScrapEvent) {
            collector.emit(value)
        }
    }

}
