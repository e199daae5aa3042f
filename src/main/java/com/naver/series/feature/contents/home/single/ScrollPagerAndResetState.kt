/*
 * Suspends, and when the recommendation list was refreshed, scrolls the pager back to page 0 and
 * then resets the view model's state.
 */
package com.naver.series.feature.contents.home.single

import androidx.compose.foundation.pager.PagerState
import com.naver.series.feature.contents.home.ContentsHomeViewModel
import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState
import kotlinx.coroutines.yield

internal suspend fun scrollPagerAndResetState(
    state: ContentsHomeUiState,
    pagerState: PagerState,
    viewModel: ContentsHomeViewModel
) {
    // Gives other coroutines a chance to run before the pager scrolls.
    yield()
    if (state.responsiveRecommendItemListRefreshed) {
        pagerState.animateScrollToPage(0)
        viewModel.resetState()
    }
}
