package com.cymenix.android.compose.epubreader.core.viewer

import androidx.compose.foundation.pager.PagerState
import com.cymenix.android.compose.epubreader.EPubViewerConfig
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPageTransition

// Jumps straight to the page when page transitions are disabled, animates otherwise.
private suspend fun scrollToPage(
    config: EPubViewerConfig,
    state: PagerState,
    page: Int,
) {
    if (config.pageTransition == WebtoonEPubPageTransition.NONE) {
        // Snaps with no animation, so turning pages matches the disabled transition setting.
        state.scrollToPage(page = page)
    } else {
        state.animateScrollToPage(page = page)
    }
}
