/*
 * Turns a flow of NovelViewerUiData into a flow of contentsNo values, one per upstream item, in
 * the same order.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiData

class RequestDailyFreeParticipateMapFlow(
    private val flow: Flow<NovelViewerUiData>
) : Flow<Int?> {
    /**
     * Each call starts its own collection of the upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<Int?>) {
        flow.collect(RequestDailyFreeParticipateMapCollector(collector))
    }
}
