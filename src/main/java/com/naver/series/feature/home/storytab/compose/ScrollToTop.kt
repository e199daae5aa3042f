package com.naver.series.feature.home.storytab.compose

import androidx.compose.foundation.lazy.LazyListState

/**
 * LazyColumn이 현재 어디까지 스크롤됐는지와 무관하게,
 * 항상 첫 번째 아이템(index = 0)으로 이동한다.
 */
suspend fun scrollToTop(state: LazyListState) {
    // Jumps straight to index 0 with no animation, unlike animateScrollToItem.
    state.scrollToItem(0)
}
