/*
 * Builds NovelViewerExtractData from each successful extract result. The text and short URL come
 * from the result, and the title, volume and author fields come from the view model's contents
 * state as it stands when that item arrives.
 */
package com.naver.series.viewer

import com.naver.series.viewer.ui.novel.extract.NovelViewerExtractData
import com.naver.series.viewer.ui.state.ContentsViewUiState
import com.naver.series.viewer.usecase.model.ViewerExtractResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NovelExtractMapper(
    private val source: Flow<Any?>,
    private val model: ViewerViewModel
) : Flow<NovelViewerExtractData> {
    override suspend fun collect(collector: FlowCollector<NovelViewerExtractData>) {
        source.collect {
            // Anything but a Success throws here, so the source must already be filtered, as
            // SuccessExtractFilter does.
            val result = it as ViewerExtractResult.Success
            val value = model.contentsViewUiState.value as ContentsViewUiState?
            val data = value?.let { uiState ->
                NovelViewerExtractData(
                    uiState.title ?: "",
                    result.text,
                    uiState.displayVolumeName,
                    uiState.volumeNo,
                    uiState.volumeUnitName,
                    uiState.displayAuthorName,
                    result.contentsShortUrls.shortUrl
                )
            }
            // A null ui state drops the result instead of emitting it, and a null title becomes an
            // empty string.
            if (data != null) {
                collector.emit(data)
            }
        }
    }
}
