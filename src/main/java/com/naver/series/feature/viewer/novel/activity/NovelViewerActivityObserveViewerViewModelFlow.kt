/*
 * Exposes only the download mission result from the viewer UI data flow; each collect call
 * collects the source again, and the viewer collector pulls that field out of every value.
 */
package com.naver.series.feature.viewer.novel.activity

import com.naver.series.domain.model.viewer.ContentsDownloadMissionResult
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NovelViewerActivityObserveViewerViewModelFlow(
    private val source: Flow<NovelViewerUiData>,
) : Flow<ContentsDownloadMissionResult?> {

    override suspend fun collect(collector: FlowCollector<ContentsDownloadMissionResult?>) {
        source.collect(NovelViewerActivityObserveViewerViewModelFlowCollector(collector = collector))
    }
}
