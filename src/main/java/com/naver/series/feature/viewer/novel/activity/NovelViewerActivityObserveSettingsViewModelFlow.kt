/*
 * Turns a Boolean source flow into a flow of strings; each collect call collects the source again
 * through the settings collector.
 */
package com.naver.series.feature.viewer.novel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NovelViewerActivityObserveSettingsViewModelFlow(
    private val source: Flow<Boolean>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(NovelViewerActivityObserveSettingsViewModelFlowCollector(collector = collector))
    }
}
