/*
 * Collects its upstream through ContentsFilterCollector, so collectors only receive badged values,
 * and each collect starts a new upstream collection.
 */
package com.naver.series.end

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContentsFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ContentsFilterCollector(collector))
    }
}
