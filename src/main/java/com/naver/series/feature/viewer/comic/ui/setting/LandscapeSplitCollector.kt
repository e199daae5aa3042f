/*
 * Turns each toolbar state into a Boolean that is true only when its viewerType is SLIDE, then
 * passes it on for LandscapeSplitFlow.
 */
package com.naver.series.feature.viewer.comic.ui.setting

import com.naver.series.domain.model.viewer.ComicViewerType
import kotlinx.coroutines.flow.FlowCollector

public class LandscapeSplitCollector(collector: FlowCollector<Boolean>): FlowCollector<BottomToolbarUiState> {

    private val collector: FlowCollector<Boolean> = collector
    override suspend fun emit(value: BottomToolbarUiState) {
        // A null or non-SLIDE viewerType gives false, so each upstream state causes exactly one
        // emission.
        val isSlide: Boolean = value.viewerType == ComicViewerType.SLIDE
        collector.emit(isSlide)
    }
}
