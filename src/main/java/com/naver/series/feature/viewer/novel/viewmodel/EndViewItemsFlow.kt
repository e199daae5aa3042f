/*
 * Maps each UI data value to the end-view items of its viewer data, emitting null whenever viewer
 * data is absent rather than filtering that value out.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.domain.model.viewer.end.EndViewItem
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EndViewItemsFlow(
    private val source: Flow<NovelViewerUiData>
) : Flow<List<EndViewItem>?> {

    override suspend fun collect(collector: FlowCollector<List<EndViewItem>?>) {
        source.collect { data ->
            collector.emit(data.viewerData?.endViewItems)
        }
    }
}
