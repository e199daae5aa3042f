/*
 * Filters a flow of Boolean values for the wrapped collector and drops false values.
 */
package com.naver.series.viewer.ui.novel

import kotlinx.coroutines.flow.FlowCollector

// Passes on only true values.
class ScrapFlowCollectorB(val collector: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast throws for a null or any value that is not a Boolean.
        if (value as Boolean) {
            collector.emit(value)
        }
    }

}
