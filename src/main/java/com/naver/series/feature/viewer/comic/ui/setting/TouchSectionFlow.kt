/*
 * Each time it is collected, wraps the given collector in a TouchSectionCollector and collects the
 * upstream toolbar states through it.
 */
package com.naver.series.feature.viewer.comic.ui.setting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class TouchSectionFlow(flow: Flow<BottomToolbarUiState>): Flow<Boolean> {

    private val flow: Flow<BottomToolbarUiState> = flow
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The mapper is created fresh for every collect call.
        val mappingCollector: TouchSectionCollector = TouchSectionCollector(collector)
        flow.collect(mappingCollector)
    }
}
