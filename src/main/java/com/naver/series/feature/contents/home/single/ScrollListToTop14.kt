/*
 * Moves the given lazy list straight to its first item, suspending until the jump completes.
 */
package com.naver.series.feature.contents.home.single

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun ScrollAnotherListToTop(state: LazyListState) {
    state.scrollToItem(0)
}
