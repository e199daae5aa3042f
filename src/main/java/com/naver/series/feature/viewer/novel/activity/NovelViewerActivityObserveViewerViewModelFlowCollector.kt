/*
 * Pulls the contents download mission result out of each UI data value and emits it downstream; a
 * null result is emitted as null rather than skipped.
 */
package com.naver.series.feature.viewer.novel.activity

import com.naver.series.domain.model.viewer.ContentsDownloadMissionResult
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiData

import kotlinx.coroutines.flow.FlowCollector

class NovelViewerActivityObserveViewerViewModelFlowCollector(
    private val collector: FlowCollector<ContentsDownloadMissionResult?>,
) : FlowCollector<NovelViewerUiData> {

    override suspend fun emit(value: NovelViewerUiData) {
        collector.emit(value.contentsDownloadMissionResult)
    }
}
