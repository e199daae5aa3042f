/*
 * Forwards the userId of each NovelViewerUiData value to the wrapped collector, nulls included,
 * for CheckLicenseMapFlow.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiData

class CheckLicenseMapCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<NovelViewerUiData> {
    override suspend fun emit(value: NovelViewerUiData) {
        collector.emit(value.userId)
    }
}
