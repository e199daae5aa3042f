/*
 * Builds the novel viewer UI state from UI data and the end-view section states by delegating to
 * the data's toUiState conversion, adding no logic of its own.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiData
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState
import kotlinx.collections.immutable.ImmutableList

private class UiStateCombiner {

    suspend fun combine(
        data: NovelViewerUiData,
        list: ImmutableList<EndViewSectionUiState>
    ): NovelViewerUiState {
        return data.toUiState(list)
    }
}
