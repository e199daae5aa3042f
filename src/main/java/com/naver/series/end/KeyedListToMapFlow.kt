/*
 * Presents an upstream flow of Download lists as a flow of Int-keyed maps by collecting it through
 * KeyedListToMapCollector, so nothing runs until collect is called.
 */
package com.naver.series.end

import com.naver.series.end.model.Download
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KeyedListToMapFlow(
    private val upstream: Flow<List<Download>>
) : Flow<Map<Int, Download>> {

    override suspend fun collect(collector: FlowCollector<Map<Int, Download>>) {
        upstream.collect(
            KeyedListToMapCollector(
                collector = collector
            )
        )
    }
}
