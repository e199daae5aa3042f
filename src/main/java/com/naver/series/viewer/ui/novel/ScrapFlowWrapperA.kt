/*
 * Wraps a flow so each collection of it runs the source through ScrapFlowCollectorA, which keeps
 * only ScrapEvent values.
 */
package com.naver.series.viewer.ui.novel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScrapFlowWrapperA(val source: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ScrapFlowCollectorA(collector))
    }

}
