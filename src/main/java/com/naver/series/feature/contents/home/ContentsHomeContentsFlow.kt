/*
 * Exposes a UI-state flow as a flow of contents. Each collect call wraps the downstream collector
 * in ContentsHomeContentsCollector, so states with null contents are dropped.
 */
package com.naver.series.feature.contents.home

import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ContentsHomeContentsFlow(
        private val flow: Flow<ContentsHomeUiState>
) : Flow<ContentsHome.Contents> {

    override suspend fun collect(collector: FlowCollector<ContentsHome.Contents>) {
        flow.collect(ContentsHomeContentsCollector(collector))
    }
}
