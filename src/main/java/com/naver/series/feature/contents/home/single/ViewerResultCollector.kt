/*
 * Reacts to viewer results: when the last volume was read, it switches the home to the recommend
 * tab and refreshes the recommendations.
 */
package com.naver.series.feature.contents.home.single

import com.naver.series.common.ui.viewer.ViewerResult
import com.naver.series.feature.contents.home.ContentsHomeViewModel
import com.naver.series.feature.contents.home.single.recommend.ContentsHomeRecommendViewModel
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType
import kotlinx.coroutines.flow.FlowCollector

/**
 * ViewerResult 수집기
 */
private class ViewerResultCollector(
    private val viewModel: ContentsHomeViewModel,
    private val recommendViewModel: ContentsHomeRecommendViewModel
) : FlowCollector<ViewerResult> {

    override suspend fun emit(value: ViewerResult) {
        handleViewerResult(value)
    }

    private suspend fun handleViewerResult(result: ViewerResult) {
        // Results for any other volume are ignored.
        if (result.isLastVolume) {
            // The tab is selected before the recommend list is refreshed.
            viewModel.selectTab(ContentsHomeTabType.RECOMMEND)
            recommendViewModel.refresh()
        }
    }
}
