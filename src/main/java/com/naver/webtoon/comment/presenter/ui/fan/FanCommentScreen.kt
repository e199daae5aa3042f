/*
 * Shows the fan-comment tab as one lazy list fed by a paging flow that the view model's state
 * supplies. The combined load states decide which rows appear, in this order: an optional
 * onboarding banner, a row for the remote mediator's append state, an empty row, the comment rows,
 * and a trailing append row. A fan-score-unsupported error goes to its own callback, and every
 * other refresh error goes to onPagingError. Clicks on a comment go to the action view model, to
 * the library event emitter, or to the optional logging state.
 */
package com.naver.webtoon.comment.presenter.ui.fan

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.CombinedLoadStates
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import com.naver.webtoon.comment.domain.exception.GetCommentListException
import com.naver.webtoon.comment.model.CommentTab
import com.naver.webtoon.comment.model.CreatorType
import com.naver.webtoon.comment.presenter.R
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
import com.naver.webtoon.comment.presenter.ui.CommentConfig
import com.naver.webtoon.comment.presenter.ui.commentaction.CommentActionViewModel
import com.naver.webtoon.comment.state.LoggingState
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * The list and its load states come from the view model's comment paging flow, and the view
 * model's Refresh side effect reloads that flow.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun FanCommentScreen(
    libraryEventEmitter: LibraryEventEmitter?,
    viewModel: FanCommentViewModel,
    actionViewModel: CommentActionViewModel,
    creatorTypes: List<CreatorType>?,
    commentConfig: CommentConfig,
    onFanScoreNotSupported: () -> Unit,
    onPagingError: suspend (CommentTab, Throwable) -> Unit,
    modifier: Modifier = Modifier,
    state: LoggingState? = null,
) {
    val context = LocalContext.current
    val uiState by viewModel.collectAsState()
    // The flow is read from the current UI state, so if the view model publishes a new paging
    // flow, the list collects that one instead.
    val lazyPagingItems = uiState.commentPaging.collectAsLazyPagingItems()
    val listState = lazyPagingItems.rememberLazyListState()
    val loadStates = lazyPagingItems.loadState
    // This is read by the effect at the end of the function, which scrolls back to the top.
    val presentationState by lazyPagingItems.rememberMediatorPresentationState()
    // This is recomputed on every recomposition from the refresh, prepend and append states.
    val hasFanScoreError = loadStates.hasFanScoreNotSupportedError()
    // The effect is keyed on the boolean, so the callback runs once each time the error appears,
    // not on every recomposition while it lasts.
    LaunchedEffect(hasFanScoreError) {
        if (hasFanScoreError) {
            onFanScoreNotSupported()
        }
    }
    // Refresh makes the paging data load again from the start.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is FanCommentViewModel.SideEffect.Refresh -> {
                lazyPagingItems.refresh()
            }
        }
    }

    LaunchedEffect(loadStates.refresh) {
        val refreshState = loadStates.refresh
        if (refreshState is LoadState.Error && !hasFanScoreError) {
            onPagingError(CommentTab.FAN, refreshState.error)
        }
    }

    // Providing null turns off the overscroll effect for this list.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        LazyColumn(
            modifier = modifier.fillMaxHeight(),
            state = listState,
        ) {
            if (commentConfig.fanScore.fanCommentTopBannerVisible) {
                item {
                    // A null list counts as empty. For example, creatorTypes = null picks the user
                    // text, and a list that contains KW_WEBTOON picks the author text.
                    val bannerText = if (creatorTypes.orEmpty().any { it == CreatorType.KW_WEBTOON }) {
                        commentConfig.fanScore.fanCommentTopBannerAuthorText
                    } else {
                        commentConfig.fanScore.fanCommentTopBannerUserText
                    }
                    OnboardingBanner(
                        text = bannerText,
                        onClick = {
                            commentConfig.fanScore.onClickFanCommentTopBanner(bannerText)
                        },
                    )
                }
            }

            // This row reads only the mediator's append state, while the row at the end of the
            // list reads the combined append state.
            item {
                when (loadStates.mediator?.append) {
                    is LoadState.Loading -> {
                        // append 상태가 Loading인데 refresh상태가 Loading이 아닐때만 보여주자.
                        if (loadStates.refresh !is LoadState.Loading) {
                            CommentAppendProgress()
                        }
                    }
                    is LoadState.Error -> {
                        // Tapping the error row retries the paging loads that failed.
                        CommentAppendError(modifier = Modifier.clickable { lazyPagingItems.retry() })
                    }
                    else -> Unit
                }
            }

            // empty case
            if (loadStates.refresh is LoadState.NotLoading && lazyPagingItems.itemCount == 0) {
                // The empty row fills the viewport, but only after refresh has finished as
                // NotLoading with zero items. While a refresh is loading or has failed, no empty
                // row appears.
                item {
                    EmptyItem(
                        modifier = Modifier.fillParentMaxSize(),
                        text = stringResource(getEmptyViewTextRes(creatorTypes)),
                    )
                }
            }

            // The key joins the pin type and the comment id. For example, pinType P with id 42
            // gives "fan-normalP-42", so the same comment with a different pin type gets a
            // different key.
            items(
                count = lazyPagingItems.itemCount,
                key = lazyPagingItems.itemKey {
                    "fan-normal${it.state.pinType}-${it.commentId}"
                },
            ) { position ->
                lazyPagingItems[position]?.let { comment ->
                    CommentItem(
                        model = comment.toCommentItemUiModel(
                            onClickLike = actionViewModel::updateLike,
                            onClickDislike = actionViewModel::updateDislike,
                            onClickMore = actionViewModel::navigateMore,
                            showFanScore = true,
                            highlighted = if (uiState.needHighlightCommentId == comment.commentId) {
                                // Only the comment whose id equals needHighlightCommentId is
                                // highlighted. onFinished clears that id in the view model, so
                                // later recompositions pass null.
                                CommentItemUiModel.Highlighted(
                                    onFinished = { viewModel.clearHighlightComment() },
                                )
                            } else {
                                // null means the row is not highlighted.
                                null
                            },
                            onClickReply = {
                                actionViewModel.navigateReply(it, CommentTab.FAN)
                            },
                            onClickNeedUpdate = {
                                libraryEventEmitter?.emitSideEffect(
                                    LibrarySideEffect.NavigateNeedUpdate,
                                )
                            },
                            onClickToonThumbnail = { episodeThumbnail ->
                                actionViewModel.showToonThumbnailDialog(episodeThumbnail)
                            },
                            onClickCreatorLike = { comment ->
                                val cuidList = comment.creatorLikeReaction!!.map { it.cuid }
                                actionViewModel.showCreatorBottomSheet(cuidList)
                            },
                            onClickCreatorReplies = { comment ->
                                val cuidList = comment.creatorRepliesReaction!!.map { it.cuid }
                                actionViewModel.showCreatorBottomSheet(cuidList)
                            },
                            onClickUserProfile = { entity ->
                                entity.writer.homepageUrl?.let {
                                    // Navigation happens only when the writer has a homepage URL.
                                    // The profile-click logging below runs either way and uses
                                    // "NONE" when there is no badge.
                                    libraryEventEmitter?.emitSideEffect(
                                        LibrarySideEffect.NavigateUserHome(
                                            it,
                                        ),
                                    )
                                }
                                state?.onClickProfile?.invoke(
                                    entity.writer.badgeId?.value ?: "NONE",
                                    entity.writer.id,
                                )
                            },
                        ),
                    )
                }
            }

            // append
            item {
                // This row follows the combined append state, so it shows a spinner or a retry row
                // at the end of the loaded comments.
                when (loadStates.append) {
                    is LoadState.Loading -> CommentAppendProgress()
                    is LoadState.Error -> {
                        CommentAppendError(modifier = Modifier.clickable { lazyPagingItems.retry() })
                    }
                    else -> Unit
                }
            }
        }
    }

    // scroll back to the top once the mediator's data is presented
    LaunchedEffect(lazyPagingItems, listState, presentationState) {
        // The effect runs again when the paging items, the list state or the presentation state
        // changes, and it jumps to the first row only when the state is PRESENTED.
        if (presentationState == MediatorPresentationState.PRESENTED) {
            listState.scrollToItem(0)
        }
    }
}

/**
 * This uses the same KW_WEBTOON check as the banner, so a null or empty list gives the generic
 * fan-comment text.
 */
internal fun getEmptyViewTextRes(creatorTypes: List<CreatorType>?): Int {
    return if (creatorTypes.orEmpty().any { it == CreatorType.KW_WEBTOON }) {
        R.string.commentsdk_empty_view_fan_comments_author
    } else {
        R.string.commentsdk_empty_view_fan_comments
    }
}

/**
 * This returns true if any of the three load states is an Error caused by
 * FanScoreNotSupportedException. Other errors, or no error at all, give false.
 */
internal fun CombinedLoadStates.hasFanScoreNotSupportedError(): Boolean {
    return listOf(refresh, prepend, append).any { state ->
        state is LoadState.Error &&
            state.error is GetCommentListException.FanScoreNotSupportedException
    }
}
