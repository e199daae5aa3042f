/*
 * Wraps an index flow so that each collection sends its values through
 * FirstVisibleIndexFilterCollector before they reach the collector.
 */
package com.naver.series.feature.locker.rental

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstVisibleIndexFlow(private val flow: Flow<Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(FirstVisibleIndexFilterCollector(collector))
    }
}
