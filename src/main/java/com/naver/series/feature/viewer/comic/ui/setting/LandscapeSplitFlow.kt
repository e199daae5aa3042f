/*
 * On every collect call, wraps the caller's collector in a LandscapeSplitCollector and collects
 * the toolbar state flow through it.
 */
package com.naver.series.feature.viewer.comic.ui.setting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class LandscapeSplitFlow(flow: Flow<BottomToolbarUiState>): Flow<Boolean> {

    private val flow: Flow<BottomToolbarUiState> = flow
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A new mapper is built per collect call.
        val mappingCollector: LandscapeSplitCollector = LandscapeSplitCollector(collector)
        flow.collect(mappingCollector)
    }
}
