/*
 * Wraps an asset list flow so that collectors only ever receive non-empty lists. Each collect call
 * subscribes to the upstream flow through a fresh NonEmptyListCollector.
 */
package com.naver.series.feature.viewer.novel.fragment

import com.naver.series.feature.viewer.novel.viewmodel.uistate.model.NovelViewerImageExtractAssetUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyListFlow(private val flow: Flow<List<NovelViewerImageExtractAssetUiState>>) :
    Flow<List<NovelViewerImageExtractAssetUiState>> {
    override suspend fun collect(collector: FlowCollector<List<NovelViewerImageExtractAssetUiState>>) {
        flow.collect(NonEmptyListCollector(collector))
    }
}
