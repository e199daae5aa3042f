/*
 * Renders the footer under the reply list from the mediator's append state: a progress indicator
 * while the next page loads, a tappable error view on failure, and nothing otherwise. The load
 * states and paging items are fixed at construction and read each time the composable runs.
 */
package com.naver.webtoon.comment.presenter.ui.replycomments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.presenter.components.CommentAppendProgress
import com.naver.webtoon.comment.presenter.components.CommentAppendError

/**
 * 다음페이지 로딩&에러 처리
 */
internal class ReplyLoadStateFooter(
    private val states: CombinedLoadStates,
    private val items: LazyPagingItems<CommentEntity>
) {
    @Composable
    fun LazyItemScope.renderLoadStateFooter() {
        // A null mediator, meaning no RemoteMediator is in use, lands in the else branch, so no
        // footer is shown.
        when (states.mediator?.append) {
            is LoadState.Loading -> {
                CommentAppendProgress()
            }

            is LoadState.Error -> {
                // Tapping anywhere on the error view calls retry(), which asks paging to repeat
                // the failed load.
                CommentAppendError(
                    modifier = Modifier.clickable(
                        onClick = { items.retry() }
                    )
                )
            }

            else -> Unit
        }
    }
}
