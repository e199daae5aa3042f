/*
 * Wraps a snapshot flow so that collectors receive only snapshots whose CFI is non-null and
 * non-empty.
 */
package com.naver.series.feature.viewer.novel.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper that delegates collection to [NovelViewerSnapshotFilterCollector].
 */
private class NovelViewerSnapshotFilterFlow(
    private val flow: Flow<PageStateSnapshot>,
) : Flow<PageStateSnapshot> {
    override suspend fun collect(collector: FlowCollector<PageStateSnapshot>) {
        // Each collect call wraps its own collector.
        flow.collect(NovelViewerSnapshotFilterCollector(collector))
    }
}
