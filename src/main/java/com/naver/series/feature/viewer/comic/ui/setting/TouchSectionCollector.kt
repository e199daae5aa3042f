/*
 * Maps each toolbar state to whether its viewerType equals SLIDE and sends that flag downstream
 * for TouchSectionFlow.
 */
package com.naver.series.feature.viewer.comic.ui.setting

import com.naver.series.domain.model.viewer.ComicViewerType
import kotlinx.coroutines.flow.FlowCollector

public class TouchSectionCollector(collector: FlowCollector<Boolean>): FlowCollector<BottomToolbarUiState> {

    private val collector: FlowCollector<Boolean> = collector
    override suspend fun emit(value: BottomToolbarUiState) {
        // Null or any other type maps to false, so every incoming state yields one Boolean.
        val isSlide: Boolean = value.viewerType == ComicViewerType.SLIDE
        collector.emit(isSlide)
    }
}
