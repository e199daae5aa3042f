/*
 * Scrolls the reply list to the top each time the combined item count and load state map to the
 * PRESENTED mediator presentation state.
 */
package com.naver.webtoon.comment.presenter.ui.replycomments

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import androidx.paging.compose.LazyPagingItems

import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.presenter.paging3.MediatorPresentationState
import com.naver.webtoon.comment.presenter.paging3.asMediatorPresentationState

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

/**
 * PRESENTED 상태가 되면 목록 상단으로 스크롤한다
 */
internal suspend fun scrollToTopOnPresentedEffect(
    items: LazyPagingItems<CommentEntity>,
    listState: LazyListState
) {
    // A change in either the count or the load state produces a new pair for the conversion.
    snapshotFlow { items.itemCount to items.loadState }
        .asMediatorPresentationState()
        .filter { it == MediatorPresentationState.PRESENTED }
        .collectLatest {
            // A newer PRESENTED emission cancels an unfinished scroll and starts it again.
            listState.animateScrollToItem(0)
        }
}
