/*
 * Forwards each UI state's contents downstream, unwrapping it into a collector that receives only
 * contents.
 */
package com.naver.series.feature.contents.home

import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState
import kotlinx.coroutines.flow.FlowCollector

internal class ContentsHomeContentsCollector(
        private val collector: FlowCollector<ContentsHome.Contents>
) : FlowCollector<ContentsHomeUiState> {

    override suspend fun emit(value: ContentsHomeUiState) {
        // When contents is null, the elvis return skips this state and nothing is emitted.
        collector.emit(value.contents ?: return)
    }
}
