/*
 * Captures a target page index, a view model and a PagerState, so that the suspending invoke can
 * pass them to switchToPage. Because invoke suspends, it must be called from a coroutine.
 */
package com.naver.webtoon.comment.presenter.ui.comments

import androidx.compose.foundation.pager.PagerState

internal class ScrollToPageAction(
    private val index: Int,
    private val model: CommentsViewModel,
    private val state: PagerState,
) {
    suspend operator fun invoke() {
        switchToPage(page = index, commentsViewModel = model, pagerState = state)
    }
}
