/*
 * Renders the reply view of one comment from four view models: ReplyCommentViewModel gives the
 * parent comment, the count and the paged replies; CommentSdkViewModel gives login state and the
 * user; WriteCommentViewModel holds the draft and posts it; CommentActionViewModel handles like,
 * dislike and more on every row. A post completes through WriteCommentViewModel's side effect and
 * is handed to ReplyCommentViewModel.afterReplyPost, and the reply it marks clears the mark again
 * through clearHighlightComment when its animation ends. The write bar floats over the bottom of
 * the Box, and its measured height is fed back as bottom padding of the list column, so the last
 * rows are not covered.
 */
package com.naver.webtoon.comment.presenter.ui.replycomments

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.entity.ViewCount
import com.naver.webtoon.comment.model.CommentTab
import com.naver.webtoon.comment.presenter.CollectInCompose
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.components.Appbar
import com.naver.webtoon.comment.presenter.components.comment.CommentItem
import com.naver.webtoon.comment.presenter.components.comment.CommentItemUiModel
import com.naver.webtoon.comment.presenter.components.comment.ReplyCommentItem
import com.naver.webtoon.comment.presenter.components.comment.toCommentItemUiModel
import com.naver.webtoon.comment.presenter.logging.EnterLogging
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter
import com.naver.webtoon.comment.presenter.sideeffect.LibrarySideEffect
import com.naver.webtoon.comment.presenter.ui.CommentSdkViewModel
import com.naver.webtoon.comment.presenter.ui.commentaction.CommentActionViewModel
import com.naver.webtoon.comment.presenter.ui.commentaction.CommentWrite
import com.naver.webtoon.comment.presenter.ui.commentaction.WriteCommentViewModel
import com.naver.webtoon.comment.presenter.ui.uiOptions
import com.naver.webtoon.comment.state.CommentStateProvider
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * Replies of one comment: the parent comment on top, its replies below, and the reply write bar at
 * the bottom. Written from its caller (TotalCommentsRoute) over ReplyCommentViewModel, which reads
 * the CommentNav.Reply arguments; the decompiled pieces of the older screen in this package
 * (ParentCommentItem, ReplyCommentsLazyColumnContent ...) were written against another UI state.
 */
@Composable
internal fun ReplyCommentsScreen(
    onNavBack: () -> Unit,
    stateProvider: CommentStateProvider,
    libraryEventEmitter: LibraryEventEmitter?,
    commentSdkViewModel: CommentSdkViewModel,
    commentActionViewModel: CommentActionViewModel,
    viewModel: ReplyCommentViewModel = hiltViewModel(),
    writeCommentViewModel: WriteCommentViewModel = hiltViewModel(),
) {
    // The three screen states come from orbit containers, and parentComment and commentCount are
    // flows held inside the reply state, so they need their own collection with a starting value.
    val uiState by viewModel.collectAsState()
    val sdkState by commentSdkViewModel.collectAsState()
    val writeState by writeCommentViewModel.collectAsState()
    // Until the first emission the parent is null, which leaves the list empty, and the app bar
    // count reads 0.
    val parentComment by uiState.parentComment.collectAsState(initial = null)
    val commentCount by uiState.commentCount.collectAsState(initial = 0L)
    val pagingItems = uiState.replyCommentPaging.collectAsLazyPagingItems()
    val listState = rememberLazyListState()
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Height in pixels, written by onSizeChanged on the write bar; it stays 0 when the bar is not
    // shown, so the list then gets no bottom padding.
    var writeViewHeight by remember { mutableIntStateOf(0) }
    val writeViewHeightDp = with(LocalDensity.current) { writeViewHeight.toDp() }

    // Only NavigateUp is acted on here; any other side effect of this view model is ignored by the
    // screen.
    viewModel.collectSideEffect { sideEffect ->
        if (sideEffect is ReplyCommentViewModel.SideEffect.NavigateUp) onNavBack()
    }
    // A posted reply reloads the list and highlights the new reply.
    writeCommentViewModel.sideEffects.CollectInCompose { sideEffect ->
        if (sideEffect is WriteCommentViewModel.SideEffect.CommentPostComplete) {
            // The postId of the new reply is passed on so the reply list can pick it out once it
            // is loaded.
            viewModel.afterReplyPost(sideEffect.postId)
        }
    }
    // The enter event reports the parent's postId; when the client gives no logging state the
    // invoke is skipped.
    EnterLogging(
        uiState.postId,
        onEnterEvent = {
            stateProvider.loggingState?.onEnterRepliesCommentView?.invoke(uiState.postId)
        },
    )
    // Keyed on the paging items and list state, so the effect restarts only when one of these
    // objects is replaced, not on each recomposition.
    LaunchedEffect(pagingItems, listState) {
        scrollToTopOnPresentedEffect(pagingItems, listState)
    }

    // Shared by the parent row and the reply rows. Navigation needs both a homepage URL and an
    // emitter, but the profile click is logged in every case, with the badge sent as "NONE" when
    // the writer has none.
    val onClickUserProfile: (CommentEntity) -> Unit = { comment ->
        comment.writer.homepageUrl?.let { homePageUrl ->
            libraryEventEmitter?.emitSideEffect(LibrarySideEffect.NavigateUserHome(homePageUrl))
        }
        stateProvider.loggingState?.onClickProfile?.invoke(
            comment.writer.badgeId?.value ?: "NONE",
            comment.writer.id,
        )
    }

    // Taps on the empty area reach the handler built from the focus manager, which lets the user
    // leave the write bar by tapping the list.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) { detectTapGestures(onTap = ClearFocusOnTap(focusManager)) },
    ) {
        // Example: a write bar measured at 168 px on a 3.0 density screen gives 56 dp of padding,
        // so the last reply ends just above the bar.
        Column(modifier = Modifier.fillMaxSize().padding(bottom = writeViewHeightDp)) {
            // The client's title wins; without one the reply button's string is used. The clean
            // bot flag is fixed off on this screen.
            Appbar(
                title = uiOptions.appBarOptions.appBarTitleName
                    ?: stringResource(R.string.commentsdk_comment_reply_button),
                commentCount = ViewCount(value = commentCount),
                isCleanBotOn = false,
                backgroundColor = uiOptions.appBarOptions.appBarColor,
                titleColor = uiOptions.appBarOptions.appBarContentColor,
                align = uiOptions.appBarOptions.appBarTitleAlign,
                closeIconType = uiOptions.appBarOptions.appBarCloseIconType,
                onBackClick = onNavBack,
                onRefresh = viewModel::refresh,
            )
            // The parent row comes first, then one row per loaded reply slot, then the load state
            // footer.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
            ) {
                // Without a parent comment no reply rows are shown.
                val parent = parentComment ?: return@LazyColumn
                // The key comes from the parent's commentId, so a different parent is treated as a
                // new item rather than a changed one.
                item(key = "parent-${parent.commentId}") {
                    // Unlike the reply rows, the parent's like and more actions go through the
                    // Parent* function objects. The BEST mark needs both the BEST tab and a parent
                    // that is itself a best comment, while fan scores show on the FAN tab only.
                    CommentItem(
                        model = parent.toCommentItemUiModel(
                            onClickLike = ParentUpdateLikeFunction(commentActionViewModel),
                            onClickDislike = commentActionViewModel::updateDislike,
                            onClickMore = ParentNavigateMoreFunction(commentActionViewModel),
                            isBestTab = uiState.pageType == CommentTab.BEST && uiState.isBestParentComment,
                            showFanScore = uiState.pageType == CommentTab.FAN,
                            onClickNeedUpdate = {
                                libraryEventEmitter?.emitSideEffect(LibrarySideEffect.NavigateNeedUpdate)
                            },
                            onClickToonThumbnail = commentActionViewModel::showToonThumbnailDialog,
                            onClickCreatorLike = { comment ->
                                commentActionViewModel.showCreatorBottomSheet(comment.creatorLikeReaction!!.map { it.cuid })
                            },
                            onClickCreatorReplies = { comment ->
                                commentActionViewModel.showCreatorBottomSheet(comment.creatorRepliesReaction!!.map { it.cuid })
                            },
                            onClickUserProfile = onClickUserProfile,
                        ),
                    )
                }
                // The count covers every slot the pager reports; a slot not yet loaded returns
                // null and draws nothing, and row keys come from ReplyKeyMapper.
                items(
                    count = pagingItems.itemCount,
                    key = pagingItems.itemKey(key = ReplyKeyMapper),
                ) { index ->
                    pagingItems[index]?.let { reply ->
                        ReplyCommentItem(
                            model = reply.toCommentItemUiModel(
                                onClickLike = commentActionViewModel::updateLike,
                                onClickDislike = commentActionViewModel::updateDislike,
                                onClickMore = commentActionViewModel::navigateMore,
                                showFanScore = uiState.pageType == CommentTab.FAN,
                                highlighted = if (uiState.needHighlightCommentId == reply.commentId) {
                                    // Only the reply whose commentId equals needHighlightCommentId
                                    // gets the highlight, and its onFinished clears that id, so
                                    // the mark plays once.
                                    CommentItemUiModel.Highlighted(onFinished = { viewModel.clearHighlightComment() })
                                } else {
                                    // Every other reply is drawn without a highlight.
                                    null
                                },
                                onClickNeedUpdate = {
                                    libraryEventEmitter?.emitSideEffect(LibrarySideEffect.NavigateNeedUpdate)
                                },
                                onClickUserProfile = onClickUserProfile,
                            ),
                        )
                    }
                }
                // Placed after the last reply, so loading and error states of appends show at the
                // end of the list.
                item {
                    // The footer is given both the load state and the items, so it can read the
                    // state and act on the list.
                    with(ReplyLoadStateFooter(pagingItems.loadState, pagingItems)) {
                        // renderLoadStateFooter is an extension inside ReplyLoadStateFooter, which
                        // is why it is called within with.
                        renderLoadStateFooter()
                    }
                }
            }
        }
        // The write bar is left out only when the client opened the replies without it.
        if (stateProvider.repliesState?.showDirectReplyView != false) {
            // When logged in the name reads as nickname followed by the masked id in brackets,
            // e.g. nickname kim and id ab*** give "kim(ab***)". Posting sends the parent's postId
            // as parentId, which makes the text a reply, and a cancelled post puts focus back on
            // the bar. Because onSizeChanged comes before imePadding, the measured height includes
            // the keyboard inset, so the list padding grows while the keyboard is open.
            CommentWrite(
                nickname = if (sdkState.isLoggedIn) {
                    "${sdkState.user?.nickname}(${sdkState.user?.maskedUserId})"
                } else {
                    ""
                },
                initText = writeState.comment,
                onPost = { commentText ->
                    stateProvider.loggingState?.onClickReplyPostButton?.invoke()
                    writeCommentViewModel.postComment(
                        content = commentText,
                        onCancel = { focusRequester.requestFocus() },
                        parentId = uiState.postId,
                    )
                },
                onValidateLength = { writeCommentViewModel.showTextLengthMaximumAlert() },
                // A reply to a comment of a withdrawn user cannot be written.
                isEnabled = !uiState.isDeletedUserParentComment,
                onClickDisabled = {
                    libraryEventEmitter?.emitSideEffect(
                        LibrarySideEffect.ShowAlert(R.string.commentsdk_comment_post_error_deleted_user_parent_comment),
                    )
                },
                isLoggedIn = sdkState.isLoggedIn,
                onNeedLogin = { commentActionViewModel.sendNeedLoginSideEffect() },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .align(Alignment.BottomStart)
                    .onSizeChanged { writeViewHeight = it.height }
                    .imePadding(),
                textMode = writeState.writeTextClearKey,
            )
        }
    }
}
