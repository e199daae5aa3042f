package com.naver.series.feature.viewer.novel.compose

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector wrapper that filters out snapshots with null/empty CFI.
 */
internal class NovelViewerSnapshotFilterCollector(
    private val collector: FlowCollector<PageStateSnapshot>,
) : FlowCollector<PageStateSnapshot> {
    override suspend fun emit(value: PageStateSnapshot) {
        // Snapshots whose CFI is null or empty are dropped, so downstream only receives ones with
        // a CFI.
        if (!value.cfi.isNullOrEmpty()) {
            collector.emit(value)
        }
    }
}
