/*
 * Turns each successful text-extraction result into extract data for the current novel view by
 * pairing it with the view model's latest UI state, read from endViewPopupFlow. The state is read
 * once per result, so a later state change affects only results that arrive after it.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.domain.model.viewer.ViewerExtractResult
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerExtractData
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExtractDataFlow(
    private val source: Flow<ViewerExtractResult.Success>,
    private val model: NovelViewerViewModel
) : Flow<NovelViewerExtractData> {

    override suspend fun collect(collector: FlowCollector<NovelViewerExtractData>) {
        source.collect { extractData ->
            val state = model.endViewPopupFlow.value as NovelViewerUiState.Success?
            // Results arriving without a current UI state are dropped
            if (state != null) {
                collector.emit(
                    NovelViewerExtractData(
                        title = state.viewerData.title.orEmpty(),
                        text = extractData.text,
                        cfi = extractData.cfi,
                        displayVolumeName = state.contentsSubtitle,
                        contentsNo = state.contentsNo,
                        volumeNo = state.volumeNo,
                        volumeUnitName = state.viewerData.volumeUnitName,
                        displayAuthorName = state.contentsTitle
                    )
                )
            }
        }
    }
}
