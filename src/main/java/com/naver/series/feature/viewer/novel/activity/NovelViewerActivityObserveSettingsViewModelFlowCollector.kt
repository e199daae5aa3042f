/*
 * Maps each Boolean to one of two site strings and emits it downstream.
 */
package com.naver.series.feature.viewer.novel.activity

import kotlinx.coroutines.flow.FlowCollector

class NovelViewerActivityObserveSettingsViewModelFlowCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // For example, true emits viewer_novel_lastpage and false emits viewer_novel.
        collector.emit(if (value) "viewer_novel_lastpage" else "viewer_novel")
    }
}
