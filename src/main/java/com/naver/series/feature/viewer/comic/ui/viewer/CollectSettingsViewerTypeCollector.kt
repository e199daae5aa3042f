/*
 * Collector that maps each bottom toolbar state to its viewer type and forwards that type,
 * skipping states that carry none.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.domain.model.viewer.ComicViewerType
import com.naver.series.feature.viewer.comic.ui.setting.BottomToolbarUiState

import kotlinx.coroutines.flow.FlowCollector

internal class CollectSettingsViewerTypeCollector(
    private val downstream: FlowCollector<ComicViewerType>
) : FlowCollector<BottomToolbarUiState> {
    override suspend fun emit(value: BottomToolbarUiState) {
        // A null viewer type ends this emit without forwarding, so downstream never sees null, but
        // an unchanged type is forwarded again on each new state.
        val viewerType = value.viewerType ?: return
        downstream.emit(viewerType)
    }
}
