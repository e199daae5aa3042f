/*
 * Derives scrap parameters for the listen viewer from each UI data value, emitting null unless
 * both the contents number and the volume number are present.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.domain.scrap.ListenViewerScrapUseCase
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ListenScrapParametersFlow(
    private val source: Flow<NovelViewerUiData>
) : Flow<ListenViewerScrapUseCase.Parameters?> {

    override suspend fun collect(collector: FlowCollector<ListenViewerScrapUseCase.Parameters?>) {
        source.collect { data ->
            collector.emit(
                if (data.contentsNo != null && data.volumeNo != null) {
                    ListenViewerScrapUseCase.Parameters(
                        data.contentsNo,
                        data.volumeNo
                    )
                }
                else {
                    null
                }
            )
        }
    }
}
