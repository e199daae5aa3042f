/*
 * Renders the newest-comments tab as a single lazy list with five sections in order: a
 * prepend-status row, the "pick" comments, an empty-state row, the paged comments and an
 * append-status row. The Orbit view model supplies both sources: its paging flow becomes
 * LazyPagingItems, and its pick flow becomes a plain list. Taps on a comment go to the action view
 * model, or out through the optional event emitter for navigation. A Refresh side effect reloads
 * the paging data, refresh errors are passed to onPagingError, and once the mediator presentation
 * state becomes PRESENTED the list jumps back to its first row.
 */
package com.naver.webtoon.comment.presenter.ui.newest

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import com.naver.webtoon.comment.model.CommentTab
import com.naver.webtoon.comment.presenter.components.CommentAppendError
import com.naver.webtoon.comment.presenter.components.CommentAppendProgress
import com.naver.webtoon.comment.presenter.components.comment.CommentItem
import com.naver.webtoon.comment.presenter.components.comment.CommentItemUiModel
import com.naver.webtoon.comment.presenter.components.comment.EmptyItem
import com.naver.webtoon.comment.presenter.components.comment.toCommentItemUiModel
import com.naver.webtoon.comment.presenter.paging3.MediatorPresentationState
import com.naver.webtoon.comment.presenter.paging3.rememberMediatorPresentationState
import com.naver.webtoon.comment.presenter.rememberLazyListState
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter
import com.naver.webtoon.comment.presenter.sideeffect.LibrarySideEffect
import com.naver.webtoon.comment.presenter.ui.commentaction.CommentActionViewModel
import com.naver.webtoon.comment.state.LoggingState
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun NewestCommentScreen(
    eventEmitter: LibraryEventEmitter?,
    viewModel: NewestCommentViewModel,
    actionViewModel: CommentActionViewModel,
    onPagingError: suspend (tab: CommentTab, error: Throwable) -> Unit,
    loggingState: LoggingState? = null,
    modifier: Modifier = Modifier,
) {
    val uiState by viewModel.collectAsState()

    val pagingItems = uiState.commentPaging.collectAsLazyPagingItems()
    // The pick flow starts from an empty list, so no pick rows are drawn and no paged comment is
    // filtered out until the flow first emits.
    val pickCommentItems by uiState.pickCommentsFlow.collectAsState(emptyList())
    val listState = pagingItems.rememberLazyListState()
    val loadStates = pagingItems.loadState
    val mediatorPresentationState: MediatorPresentationState by
        pagingItems.rememberMediatorPresentationState()

    // The view model decides when to reload; this handler turns its Refresh side effect into a
    // paging refresh, which reloads the list's pages.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is NewestCommentViewModel.SideEffect.Refresh -> pagingItems.refresh()
        }
    }

    // Keyed on the refresh load state, so the block runs again whenever that state changes, but it
    // reports only when the new state is an Error.
    LaunchedEffect(loadStates.refresh) {
        if (loadStates.refresh is LoadState.Error) {
            // The explicit cast is needed because Kotlin cannot smart-cast a property read from
            // another module, even right after the is-check.
            onPagingError(CommentTab.NEWEST, (loadStates.refresh as LoadState.Error).error)
        }
    }

    // Providing null for the overscroll configuration turns off the overscroll effect for this
    // list.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        LazyColumn(
            modifier = modifier
                .fillMaxWidth(),
            state = listState,
        ) {
            // PrependState
            item {
                // This row reads the mediator's prepend state, while the bottom row reads the
                // combined append state; a null mediator falls to the empty branch.
                when (loadStates.mediator?.prepend) {
                    is LoadState.Loading -> {
                        // A prepend spinner is drawn only while a full refresh is not also
                        // loading, so the two loads do not both show progress here.
                        if (loadStates.refresh !is LoadState.Loading) {
                            CommentAppendProgress()
                        }
                    }

                    is LoadState.Error -> {
                        // Tapping the error row retries the failed load through the paging items.
                        CommentAppendError(modifier = Modifier.clickable { pagingItems.retry() })
                    }

                    else -> {}
                }
            }

            // The "pick-" prefix keeps these keys apart from the paged rows' keys, since
            // LazyColumn needs every key to be unique and the same comment can appear in both
            // sources.
            items(pickCommentItems, key = { "pick-${it.commentId}" }) { comment ->
                CommentItem(
                    comment.toCommentItemUiModel(
                        onClickLike = actionViewModel::updateLike,
                        onClickDislike = actionViewModel::updateDislike,
                        onClickMore = actionViewModel::navigateMore,
                        onClickReply = { actionViewModel.navigateReply(comment, CommentTab.NEWEST) },
                        onClickNeedUpdate = {
                            eventEmitter?.emitSideEffect(
                                LibrarySideEffect.NavigateNeedUpdate,
                            )
                        },
                        onClickToonThumbnail = actionViewModel::showToonThumbnailDialog,
                        onClickCreatorLike = {
                            actionViewModel.showCreatorBottomSheet(
                                it.creatorLikeReaction!!.map { creator -> creator.cuid },
                            )
                        },
                        onClickCreatorReplies = {
                            actionViewModel.showCreatorBottomSheet(
                                it.creatorRepliesReaction!!.map { creator -> creator.cuid },
                            )
                        },
                        onClickUserProfile = {
                            val cuid = it.writer.cuid
                            if (cuid != null) {
                                // Navigation to the user home happens only when the writer has a
                                // cuid, but the profile-click log below runs either way and sends
                                // "NONE" when there is no badge.
                                eventEmitter?.emitSideEffect(
                                    LibrarySideEffect.NavigateUserHome(
                                        cuid,
                                    ),
                                )
                            }
                            loggingState?.onClickProfile?.invoke(
                                it.writer.badgeId?.value ?: "NONE",
                                it.writer.id,
                            )
                        },
                    ),
                )
            }

            // Emptyview
            if (loadStates.refresh is LoadState.NotLoading && pagingItems.itemCount == 0 && pickCommentItems.isEmpty()) {
                // The empty row appears only when refresh has finished, the paged list has no
                // items and there are no picks; while refresh is loading or has failed, it stays
                // hidden.
                item { EmptyItem(modifier = Modifier.fillMaxWidth(), text = "댓글이 없어요.") }
            }

            // The key combines pinType and commentId, so the same commentId with two different pin
            // types yields two distinct keys.
            items(
                count = pagingItems.itemCount,
                key = pagingItems.itemKey {
                    "normal${it.state.pinType}-${it.commentId}"
                },
            ) {
                // Indexing into pagingItems also lets paging load more data near this index; a
                // null placeholder renders nothing for this slot.
                val comment = pagingItems[it] ?: return@items
                // Comments already shown in the pick section are skipped
                if (pickCommentItems.any { pick -> pick.commentId == comment.commentId }) return@items
                // A skipped duplicate still takes up a slot, only an empty one, so list indices
                // stay aligned with the paging indices.
                CommentItem(
                    comment.toCommentItemUiModel(
                        onClickLike = actionViewModel::updateLike,
                        onClickDislike = actionViewModel::updateDislike,
                        onClickMore = actionViewModel::navigateMore,
                        highlighted = if (uiState.needHighlightCommentId == comment.commentId) {
                            // Only the comment whose id equals needHighlightCommentId gets a
                            // highlight, and its onFinished clears that id so the highlight is not
                            // applied again.
                            CommentItemUiModel.Highlighted(onFinished = { viewModel.clearHighlightComment() })
                        } else {
                            // Every other comment is built without a highlight.
                            null
                        },
                        onClickReply = { actionViewModel.navigateReply(comment, CommentTab.NEWEST) },
                        onClickNeedUpdate = {
                            eventEmitter?.emitSideEffect(
                                LibrarySideEffect.NavigateNeedUpdate,
                            )
                        },
                        onClickToonThumbnail = actionViewModel::showToonThumbnailDialog,
                        onClickCreatorLike = {
                            actionViewModel.showCreatorBottomSheet(
                                it.creatorLikeReaction!!.map { creator -> creator.cuid },
                            )
                        },
                        onClickCreatorReplies = {
                            actionViewModel.showCreatorBottomSheet(
                                it.creatorRepliesReaction!!.map { creator -> creator.cuid },
                            )
                        },
                        onClickUserProfile = {
                            val cuid = it.writer.cuid
                            if (cuid != null) {
                                eventEmitter?.emitSideEffect(
                                    LibrarySideEffect.NavigateUserHome(
                                        cuid,
                                    ),
                                )
                            }
                            loggingState?.onClickProfile?.invoke(
                                it.writer.badgeId?.value ?: "NONE",
                                it.writer.id,
                            )
                        },
                    ),
                )
            }

            item {
                // Loading shows a spinner and Error shows a tappable retry row; in any other state
                // this trailing item draws nothing.
                when (loadStates.append) {
                    is LoadState.Loading -> CommentAppendProgress()
                    is LoadState.Error -> CommentAppendError(modifier = Modifier.clickable { pagingItems.retry() })
                    else -> {}
                }
            }
        }
    }

    // Re-keyed on the presentation state, so the check runs each time that state changes; index 0
    // is the prepend-status row, which is the very top of the list.
    LaunchedEffect(pagingItems, listState, mediatorPresentationState) {
        if (mediatorPresentationState == MediatorPresentationState.PRESENTED) {
            listState.scrollToItem(index = 0)
        }
    }
}
