/*
 * Scrolls the reply list once to the target comment, re-checking whenever the paged items or the
 * list layout change. isScrolled is shared state: the first completed scroll sets it, and every
 * later emission then returns early.
 */
package com.naver.webtoon.comment.presenter.ui.replycomments

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.paging.compose.LazyPagingItems

import com.naver.webtoon.comment.domain.entity.CommentEntity

import kotlinx.coroutines.flow.collectLatest

/**
 * 대상 댓글 위치로 스크롤한다
 */
internal suspend fun scrollToParentCommentEffect(
    items: LazyPagingItems<CommentEntity>,
    listState: LazyListState,
    isScrolled: MutableState<Boolean>,
    replyUiState: State<ReplyUiState>
) {
    snapshotFlow { items.itemSnapshotList to listState.layoutInfo }
        .collectLatest { (items, layout) ->
            val targetId = replyUiState.value.targetCommentId
            if (items.isEmpty() || isScrolled.value || targetId == null) return@collectLatest
            // If the id appears more than once, the last match is used.
            val index = items.indexOfLast { it?.commentId == targetId }
            // Needs more than three items in the layout; otherwise it waits for a later emission.
            if (index != -1 && layout.totalItemsCount > 3) {
                listState.animateScrollToItem(index)
                // Set only after the animation finishes, so a scroll cancelled by a newer emission
                // leaves it false and is tried again.
                isScrolled.value = true
            }
        }
}
