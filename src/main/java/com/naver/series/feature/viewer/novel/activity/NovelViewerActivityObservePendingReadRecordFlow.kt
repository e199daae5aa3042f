/*
 * Adapts a Boolean source flow so every collect call starts a fresh collection of the source.
 */
package com.naver.series.feature.viewer.novel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NovelViewerActivityObservePendingReadRecordFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each source value goes through the pending read record collector, which wraps the
        // caller's collector.
        source.collect(NovelViewerActivityObservePendingReadRecordFlowCollector(collector = collector))
    }
}
