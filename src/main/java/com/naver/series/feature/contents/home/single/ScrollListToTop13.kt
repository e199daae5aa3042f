/*
 * Suspends while the given lazy list jumps to item index 0 without animation.
 */
package com.naver.series.feature.contents.home.single

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun ScrollListToTop(state: LazyListState) {
    state.scrollToItem(0)
}
