/*
 * Moves the pager to page 1 at offset 0, instantly when the transition is NONE and animated for
 * any other transition.
 */
package com.cymenix.android.compose.epubreader.core.viewer

import androidx.compose.foundation.pager.PagerState
import com.cymenix.android.compose.epubreader.EPubViewerConfig
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPageTransition

internal suspend fun scrollToPageOne(
    config: EPubViewerConfig,
    pagerState: PagerState,
) {
    if (config.pageTransition == WebtoonEPubPageTransition.NONE) {
        pagerState.scrollToPage(1, 0f)
    } else {
        pagerState.animateScrollToPage(1, 0f)
    }
}
