/*
 * Forwards one Boolean per received toolbar state: true when its viewer type equals SLIDE,
 * otherwise false.
 */
package com.naver.series.feature.viewer.comic.ui.setting

import com.naver.series.domain.model.viewer.ComicViewerType
import kotlinx.coroutines.flow.FlowCollector

internal class VolumeKeySlideMapCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<BottomToolbarUiState> {
    override suspend fun emit(value: BottomToolbarUiState) {
        return collector.emit(value.viewerType == ComicViewerType.SLIDE)
    }
}
