/*
 * Forwards the contentsNo of each NovelViewerUiData value to the wrapped collector, nulls
 * included, for RequestDailyFreeParticipateMapFlow.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiData

class RequestDailyFreeParticipateMapCollector(
    private val collector: FlowCollector<Int?>
) : FlowCollector<NovelViewerUiData> {
    override suspend fun emit(value: NovelViewerUiData) {
        collector.emit(value.contentsNo)
    }
}
