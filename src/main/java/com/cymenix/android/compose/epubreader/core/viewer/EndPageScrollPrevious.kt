package com.cymenix.android.compose.epubreader.core.viewer

import androidx.compose.foundation.pager.PagerState
import com.cymenix.android.compose.epubreader.EPubViewerConfig
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPageTransition

internal suspend fun scrollToPreviousPage(
    config: EPubViewerConfig,
    pagerState: PagerState,
) {
    // Floored at 0, so a call while pagerState.currentPage is 0 stays on page 0; a currentPage of
    // 3 targets page 2.
    val targetPage = (pagerState.currentPage - 1).coerceAtLeast(0)
    // NONE jumps with no animation, and any other transition animates. Both land with a zero
    // offset fraction.
    if (config.pageTransition == WebtoonEPubPageTransition.NONE) {
        pagerState.scrollToPage(
            page = targetPage,
            pageOffsetFraction = 0f,
        )
    } else {
        pagerState.animateScrollToPage(
            page = targetPage,
            pageOffsetFraction = 0f,
        )
    }
}
