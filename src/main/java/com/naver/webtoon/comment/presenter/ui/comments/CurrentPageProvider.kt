/*
 * Exposes a PagerState's current page as a no-argument callback, read fresh on each invocation.
 */
package com.naver.webtoon.comment.presenter.ui.comments

import androidx.compose.foundation.pager.PagerState

class CurrentPageProvider(
    private val state: PagerState,
) : () -> Int {
    override fun invoke(): Int = state.currentPage
}
