/*
 * Wraps a UI-state flow so each collector receives only states whose contentsHome is Success, via
 * ContentsHomeSuccessFilterCollector. The source is collected anew on every collect call.
 */
package com.naver.series.feature.contents.home

import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ContentsHomeSuccessFilterFlow(
        private val flow: Flow<ContentsHomeUiState>
) : Flow<ContentsHomeUiState> {

    override suspend fun collect(collector: FlowCollector<ContentsHomeUiState>) {
        flow.collect(ContentsHomeSuccessFilterCollector(collector))
    }
}
