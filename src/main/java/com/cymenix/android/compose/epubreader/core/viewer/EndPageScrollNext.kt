/*
 * Moves a pager one page forward, jumping instantly when the configured transition is NONE and
 * animating otherwise, with the target clamped to the last page.
 */
package com.cymenix.android.compose.epubreader.core.viewer

import androidx.compose.foundation.pager.PagerState
import com.cymenix.android.compose.epubreader.EPubViewerConfig
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPageTransition

internal suspend fun scrollToNextPage(
    pagerState: PagerState,
    config: EPubViewerConfig,
) {
    // Capped at pageCount - 1, so with a pageCount of 5 and a currentPage of 4 the target stays 4.
    val targetPage = (pagerState.currentPage + 1).coerceAtMost(pagerState.pageCount - 1)
    // Both branches use offset fraction 0, landing exactly on the target page.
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
