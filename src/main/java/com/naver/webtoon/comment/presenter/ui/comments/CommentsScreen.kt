/*
 * Builds the comment screen: while the SDK comment config loads it shows an app bar and a centered
 * spinner, and once loaded it lays out the app bar, a tab row, a horizontal pager of best, newest
 * and optional fan comment lists, a bottom write bar and an optional cut background. The pager's
 * current page is mirrored into CommentsViewModel as the saved tab index, both on swipes and on
 * programmatic page switches. A successful post from WriteCommentViewModel refreshes or reloads
 * the affected tab view models, highlights the new comment and moves the pager to its tab. Paging
 * errors reported by the tab screens come back here and become alerts through the library and
 * client event emitters.
 */
package com.naver.webtoon.comment.presenter.ui.comments

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.naver.webtoon.comment.domain.entity.ViewCount
import com.naver.webtoon.comment.domain.exception.GetCommentListException
import com.naver.webtoon.comment.domain.exception.UserException
import com.naver.webtoon.comment.model.CommentTab
import com.naver.webtoon.comment.presenter.CollectInCompose
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.components.Appbar
import com.naver.webtoon.comment.presenter.components.CutCommentAppBar
import com.naver.webtoon.comment.presenter.logging.EnterLogging
import com.naver.webtoon.comment.presenter.sideeffect.ClientEventEmitter
import com.naver.webtoon.comment.presenter.sideeffect.ClientSideEffect
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter
import com.naver.webtoon.comment.presenter.sideeffect.LibrarySideEffect
import com.naver.webtoon.comment.presenter.toModelCreatorTypes
import com.naver.webtoon.comment.presenter.ui.CommentConfig
import com.naver.webtoon.comment.presenter.ui.CommentConfigState
import com.naver.webtoon.comment.presenter.ui.CommentSdkViewModel
import com.naver.webtoon.comment.presenter.ui.best.BestCommentScreen
import com.naver.webtoon.comment.presenter.ui.best.BestCommentViewModel
import com.naver.webtoon.comment.presenter.ui.commentaction.CommentActionViewModel
import com.naver.webtoon.comment.presenter.ui.commentaction.CommentWrite
import com.naver.webtoon.comment.presenter.ui.commentaction.WriteCommentViewModel
import com.naver.webtoon.comment.presenter.ui.fan.FanCommentScreen
import com.naver.webtoon.comment.presenter.ui.fan.FanCommentViewModel
import com.naver.webtoon.comment.presenter.ui.newest.NewestCommentScreen
import com.naver.webtoon.comment.presenter.ui.newest.NewestCommentViewModel
import com.naver.webtoon.comment.presenter.ui.uiOptions
import com.naver.webtoon.comment.state.CommentStateProvider
import com.naver.webtoon.comment.state.CutState
import com.naver.webtoon.comment.state.LoggingState
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState

/**
 * Entry composable; the tab view models default to Hilt instances, while the SDK and action view
 * models are supplied by the caller and shared with the tab screens below.
 */
@Composable
internal fun CommentsScreen(
    onClickNavBack: () -> Unit,
    stateProvider: CommentStateProvider,
    libraryEventEmitter: LibraryEventEmitter?,
    clientEventEmitter: ClientEventEmitter?,
    sdkViewModel: CommentSdkViewModel,
    actionViewModel: CommentActionViewModel,
    commentsViewModel: CommentsViewModel = hiltViewModel(),
    bestCommentViewModel: BestCommentViewModel = hiltViewModel(),
    newestCommentViewModel: NewestCommentViewModel = hiltViewModel(),
    writeCommentViewModel: WriteCommentViewModel = hiltViewModel(),
) {
    // The three Orbit view model states are collected first, because the config, the tab index,
    // the cut state and the clean bot flag read below all come from them.
    val state by sdkViewModel.collectAsState()
    val actionState by actionViewModel.collectAsState()
    val layoutState by commentsViewModel.collectAsState()
    // The count flow starts at 0L so the app bar has a number before the first emission.
    val commentCount by layoutState.commentCountFlow.collectAsState(initial = 0L)
    val useCleanBot by actionState.useCleanBot.collectAsState(initial = false)
    // Runs on every composition of the screen, in both the loading and the loaded state, so entry
    // logging does not wait for the config.
    EnterCommentLogging(
        categoryId = stateProvider.cutState?.categoryId,
        pageId = stateProvider.coreState.pageId,
        loggingState = stateProvider.loggingState,
    )
    val focusManager = LocalFocusManager.current
    // Tapping anywhere on the screen clears focus, so the comment input loses focus when the user
    // taps outside it; the content is drawn inside this Box so children can align against it
    // through BoxScope.
    Box(
        modifier = Modifier.pointerInput(Unit) {
            detectTapGestures {
                focusManager.clearFocus()
            }
        },
    ) {
        // Only Loading and Loaded draw anything; every other config state leaves the Box empty
        // apart from the tap handler.
        when (val sdkState = state.commentConfig) {
            CommentConfigState.Loading -> {
                CommentsLoadingContent(
                    layoutScope = this@Box,
                    cutToonUiState = layoutState.cutToonUiState,
                    commentCount = commentCount as? Long ?: 0L,
                    useCleanBot = useCleanBot,
                    onClickNavBack = onClickNavBack,
                    libraryEventEmitter = libraryEventEmitter,
                    actionViewModel = actionViewModel,
                )
            }

            is CommentConfigState.Loaded -> {
                CommentsLoadedContent(
                    layoutScope = this@Box,
                    config = sdkState.config,
                    tabIndex = layoutState.tabIndex,
                    cutToonUiState = layoutState.cutToonUiState,
                    commentCount = commentCount as? Long ?: 0L,
                    useCleanBot = useCleanBot,
                    onClickNavBack = onClickNavBack,
                    stateProvider = stateProvider,
                    state = state,
                    sdkViewModel = sdkViewModel,
                    libraryEventEmitter = libraryEventEmitter,
                    clientEventEmitter = clientEventEmitter,
                    actionViewModel = actionViewModel,
                    layoutViewModel = commentsViewModel,
                    bestCommentViewModel = bestCommentViewModel,
                    newestCommentViewModel = newestCommentViewModel,
                    writeCommentViewModel = writeCommentViewModel,
                )
            }

            else -> {}
        }
    }
}

/**
 * List order defines page order: the pager page index equals the list index, so BEST is always
 * page 0 and NEWEST is page 1, and FAN exists as page 2 only when fan score is enabled.
 */
private fun getVisibleTabs(fanScoreEnabled: Boolean): List<CommentTab> =
    if (fanScoreEnabled) {
        listOf(CommentTab.BEST, CommentTab.NEWEST, CommentTab.FAN)
    } else {
        listOf(CommentTab.BEST, CommentTab.NEWEST)
    }

/**
 * Returns no view model when fan score is off, so no FanCommentViewModel is created for a screen
 * without the fan tab.
 */
@Composable
private fun fanCommentViewModelOrNull(fanScoreEnabled: Boolean): FanCommentViewModel? {
    if (!fanScoreEnabled) return null
    // Fails with an IllegalStateException carrying this message when the composition has no
    // ViewModelStoreOwner, instead of returning null.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    return hiltViewModel<FanCommentViewModel>(owner)
}

/**
 * Maps a paging failure to an alert. Terms-not-agreed and comments-off errors show a message whose
 * confirm and dismiss both finish the client screen; every other error shows the generic network
 * error alert and leaves the screen open.
 */
private suspend fun handlePagingError(
    error: Throwable,
    libraryEventEmitter: LibraryEventEmitter,
    clientEventEmitter: ClientEventEmitter,
) {
    when (error) {
        is UserException.NotAgreeTermsException ->
            libraryEventEmitter.emitSuspend(LibrarySideEffect.ShowAlert(
                messageRes = R.string.commentsdk_error_common_network,
                onConfirm = { clientEventEmitter.emitSideEffect(ClientSideEffect.Finish) },
                onDismissRequest = { clientEventEmitter.emitSideEffect(ClientSideEffect.Finish) },
            ))
        is GetCommentListException.CommentOffException ->
            libraryEventEmitter.emitSuspend(LibrarySideEffect.ShowAlert(
                messageRes = R.string.commentsdk_error_disabled_comments,
                onConfirm = { clientEventEmitter.emitSideEffect(ClientSideEffect.Finish) },
                onDismissRequest = { clientEventEmitter.emitSideEffect(ClientSideEffect.Finish) },
            ))
        else -> libraryEventEmitter.emitSuspend(LibrarySideEffect.ShowNetworkErrorAlert)
    }
}

/**
 * The index is saved before the animation starts, so the stored tab is already the target even if
 * the scroll animation is cancelled part way.
 */
internal suspend fun switchToPage(page: Int, commentsViewModel: CommentsViewModel, pagerState: PagerState) {
    commentsViewModel.saveTabIndex(page)
    pagerState.animateScrollToPage(page)
}

@Composable
private fun CommentsLoadedContent(
    layoutScope: BoxScope,
    config: CommentConfig,
    tabIndex: Int,
    cutToonUiState: CommentsViewModel.CutToonUiState?,
    commentCount: Long,
    useCleanBot: Boolean,
    onClickNavBack: () -> Unit,
    stateProvider: CommentStateProvider,
    state: CommentSdkViewModel.UiState,
    sdkViewModel: CommentSdkViewModel,
    libraryEventEmitter: LibraryEventEmitter?,
    clientEventEmitter: ClientEventEmitter?,
    actionViewModel: CommentActionViewModel,
    layoutViewModel: CommentsViewModel,
    bestCommentViewModel: BestCommentViewModel,
    newestCommentViewModel: NewestCommentViewModel,
    writeCommentViewModel: WriteCommentViewModel,
) {
    // Scope tied to this composable; page switches launched from click callbacks are cancelled
    // when the content leaves composition.
    val scope = rememberCoroutineScope()
    val fanScoreEnabled = config.fanScore.enabled
    val visibleTabs = remember(fanScoreEnabled) { getVisibleTabs(fanScoreEnabled) }
    val fanCommentViewModel = fanCommentViewModelOrNull(fanScoreEnabled)
    // A saved index outside the current tab list falls back to the first page; for example, a
    // saved index of 2 from the fan tab, restored when fan score is off and only two tabs exist,
    // opens page 0.
    val initialPage = if (tabIndex < 0 || tabIndex >= visibleTabs.size) 0 else tabIndex
    // The pager state is recreated whenever the number of tabs changes
    val pagerState = key(visibleTabs.size) {
        rememberPagerState(
            initialPage = initialPage,
        ) { visibleTabs.size }
    }
    // Each settled change of currentPage, including swipes, is written back as the tab index, so a
    // recreated pager reopens on the last shown tab. The effect restarts whenever the pager state
    // is recreated.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            layoutViewModel.saveTabIndex(page)
        }
    }
    // Height of the write bar in pixels, reported by its size callback and converted to dp so the
    // comment column can be padded above the bar.
    var writeViewHeight by remember { mutableIntStateOf(0) }
    val writeViewHeightDp = with(LocalDensity.current) { writeViewHeight.toDp() }
    // Out-of-range pages are ignored, which also covers the -1 that indexOf returns for a tab that
    // is not shown.
    val scrollToPage: (Int) -> Unit = { page ->
        if (page >= 0 && page < visibleTabs.size) {
            scope.launch {
                switchToPage(page, layoutViewModel, pagerState)
            }
        }
    }
    // Moves to a tab by value and skips the scroll when that tab is already current; asking for
    // FAN while fan score is off gives index -1, which scrollToPage drops.
    val navigateToTab: (CommentTab) -> Unit = { tab ->
        val page = visibleTabs.indexOf(tab)
        if (pagerState.currentPage != page) {
            scrollToPage(page)
        }
    }
    // Refreshes only the view model behind the given tab; FAN does nothing when there is no fan
    // view model.
    fun refreshTab(tab: CommentTab) {
        when (tab) {
            CommentTab.BEST -> bestCommentViewModel.refresh()
            CommentTab.NEWEST -> newestCommentViewModel.refresh()
            CommentTab.FAN -> fanCommentViewModel?.refresh()
            else -> Unit
        }
    }

    // Called after a post. NEWEST is always refreshed. When the post lands on a non-fan tab, or on
    // FAN while another tab is shown, the fan paging is reloaded; only when FAN is both the
    // current and the destination tab is it refreshed instead. For example, posting from BEST to
    // FAN reloads the fan paging and then scrolls there.
    fun changeTab(current: CommentTab?, dest: CommentTab) {
        newestCommentViewModel.refresh()

        if (dest != CommentTab.FAN) {
            fanCommentViewModel?.reloadPaging()
            return
        }
        if (current == dest) {
            fanCommentViewModel?.refresh()
            return
        }
        fanCommentViewModel?.reloadPaging()
    }
    // Paging errors are only reported for the tab that is currently shown
    val onPagingError: suspend (CommentTab, Throwable) -> Unit = { tab, error ->
        if (libraryEventEmitter != null && clientEventEmitter != null &&
            tab == visibleTabs.getOrNull(pagerState.settledPage)
        ) {
            // Runs only when both emitters exist and the failing tab matches the settled page, so
            // a neighbouring page that the pager keeps composed off-screen cannot raise an alert.
            handlePagingError(error, libraryEventEmitter, clientEventEmitter)
        }
    }
    // Handles only CommentPostComplete; other write side effects pass through untouched.
    writeCommentViewModel.sideEffects.CollectInCompose { sideEffect ->
        if (sideEffect is WriteCommentViewModel.SideEffect.CommentPostComplete) {
            // current can be null when the page index is outside the tab list; changeTab then
            // treats any FAN destination as a tab change.
            val current = visibleTabs.getOrNull(pagerState.currentPage)
            // The destination depends on whether fan score is enabled, so the same post can land
            // on different tabs.
            val dest = sideEffect.resolveTab(fanScoreEnabled)
            val destIndex = visibleTabs.indexOf(dest)
            // View models are refreshed or reloaded and the highlight is set before the page
            // switch, so the destination list already holds the new comment id when it scrolls
            // into view.
            changeTab(current, dest)
            when (dest) {
                CommentTab.NEWEST -> newestCommentViewModel.setHighlightComment(commentId = sideEffect.postId)
                CommentTab.FAN -> fanCommentViewModel?.setHighlightComment(commentId = sideEffect.postId)
                else -> Unit
            }
            // A destination that is not among the visible tabs gives -1 and leaves the pager where
            // it is.
            if (destIndex >= 0 && destIndex < visibleTabs.size) {
                switchToPage(destIndex, layoutViewModel, pagerState)
            }
        }
    }
    // Bottom padding equal to the write bar height keeps the end of the list visible above the bar
    // drawn over it.
    Column(
        modifier = Modifier
            .padding(bottom = writeViewHeightDp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The refresh action refreshes only the tab on the current page.
        CommentsAppBar(
            cutToonUiState = cutToonUiState,
            commentCount = commentCount,
            useCleanBot = useCleanBot,
            onClickNavBack = onClickNavBack,
            onClickCleanBotSetting = {
                actionViewModel.setShowCleanBotSettingDialog(true)
            },
            onClickRefresh = {
                visibleTabs.getOrNull(pagerState.currentPage)?.let(::refreshTab)
            },
            onClickAllComments = {
                cutToonUiState?.let {
                    // Only offered when a cut is shown; it passes the cut's category id so the
                    // library can open all comments for it.
                    libraryEventEmitter?.emitSideEffect(
                        LibrarySideEffect.NavigateCutToonAllComment(it.categoryId),
                    )
                }
            },
        )
        // Tab entry logging is placed next to the tabs so it reads the same pager state and tab
        // list.
        EnterTabLogging(
            pagerState = pagerState,
            tabs = visibleTabs,
            loggingState = stateProvider.loggingState,
        )
        // The fully qualified name separates the tab row component from the CommentTab enum
        // imported from the model package; clicks go through scrollToPage, so the bounds check
        // applies here too.
        com.naver.webtoon.comment.presenter.components.CommentTab(
            tabs = visibleTabs,
            selectedIndex = pagerState.currentPage,
            onTabChanged = scrollToPage,
        )
        // One page on each side of the visible one stays composed, so neighbouring lists keep
        // their state and load ahead; this is why paging errors are filtered by settled page.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            beyondViewportPageCount = 1,
        ) { page ->
            when (visibleTabs.getOrNull(page)) {
                CommentTab.BEST -> {
                    val additionalUiState = stateProvider.additionalUiState
                    val cutState = stateProvider.cutState
                    val loggingState = stateProvider.loggingState
                    // Callbacks are remembered against the navigateToTab instance and rebuilt
                    // whenever that lambda changes; more text opens NEWEST and the profile
                    // navigation opens FAN.
                    val onClickMoreText = remember(navigateToTab) { { navigateToTab(CommentTab.NEWEST) } }
                    val onResumeNavigationToMyProfile = remember(navigateToTab) { { navigateToTab(CommentTab.FAN) } }
                    BestCommentScreen(
                        onNavigateAllComment = onClickMoreText,
                        onNavigateFan = onResumeNavigationToMyProfile,
                        onPagingError = onPagingError,
                        additionalUiState = additionalUiState,
                        commentConfig = config,
                        cutState = cutState,
                        libraryEventEmitter = libraryEventEmitter,
                        loggingState = loggingState,
                        actionViewModel = actionViewModel,
                        model = bestCommentViewModel,
                    )
                }

                CommentTab.NEWEST -> {
                    NewestCommentScreen(
                        eventEmitter = libraryEventEmitter,
                        viewModel = newestCommentViewModel,
                        actionViewModel = actionViewModel,
                        onPagingError = onPagingError,
                        loggingState = stateProvider.loggingState,
                    )
                }

                // The fan view model exists whenever FAN is in the tab list, because both depend
                // on the same fan score flag.
                CommentTab.FAN -> {
                    fanCommentViewModel?.let { viewModel ->
                        FanCommentScreen(
                            libraryEventEmitter = libraryEventEmitter,
                            viewModel = viewModel,
                            actionViewModel = actionViewModel,
                            creatorTypes = state.user?.let {
                                // Creator types are null when there is no user or the user has no
                                // creator type.
                                it.creatorType?.toModelCreatorTypes()
                            },
                            commentConfig = config,
                            onFanScoreNotSupported = FanScoreNotSupportedAction(sdkViewModel),
                            onPagingError = onPagingError,
                            state = stateProvider.loggingState,
                        )
                    }
                }

                else -> Unit
            }
        }
    }
    // Drawn in the outer Box after the column, so it sits on top of the list at the bottom edge;
    // its height feeds the column padding above.
    CommentWriteBar(
        scope = layoutScope,
        state = state,
        stateProvider = stateProvider,
        emitter = libraryEventEmitter,
        actionViewModel = actionViewModel,
        writeCommentViewModel = writeCommentViewModel,
        onHeightChanged = { writeViewHeight = it },
    )
    // Composed last in the loaded content only; nothing is drawn for the cut while the config is
    // loading.
    CutBackground(
        cutToonUiState = cutToonUiState,
        cutState = stateProvider.cutState,
    )
}

@Composable
private fun CommentsLoadingContent(
    layoutScope: BoxScope,
    cutToonUiState: CommentsViewModel.CutToonUiState?,
    commentCount: Long,
    useCleanBot: Boolean,
    onClickNavBack: () -> Unit,
    libraryEventEmitter: LibraryEventEmitter?,
    actionViewModel: CommentActionViewModel,
) {
    // Loading layout: the same app bar, with refresh doing nothing because no tab list exists yet.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CommentsAppBar(
            cutToonUiState = cutToonUiState,
            commentCount = commentCount,
            useCleanBot = useCleanBot,
            onClickNavBack = onClickNavBack,
            onClickCleanBotSetting = {
                actionViewModel.setShowCleanBotSettingDialog(true)
            },
            onClickRefresh = {
            },
            onClickAllComments = {
                cutToonUiState?.let {
                    libraryEventEmitter?.emitSideEffect(
                        LibrarySideEffect.NavigateCutToonAllComment(it.categoryId),
                    )
                }
            },
        )
    }
    // The spinner is placed through the outer BoxScope so it centers in the whole screen rather
    // than in the column.
    with(layoutScope) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}

@Composable
private fun CommentsAppBar(
    cutToonUiState: CommentsViewModel.CutToonUiState?,
    commentCount: Long,
    useCleanBot: Boolean,
    onClickNavBack: () -> Unit,
    onClickCleanBotSetting: () -> Unit,
    onClickRefresh: () -> Unit,
    onClickAllComments: () -> Unit,
) {
    // Without cut state the standard app bar is used, with its title from uiOptions or the default
    // comment string; with a cut, the cut bar is shown, adding navigation to all comments of the
    // cut.
    if (cutToonUiState == null) {
        Appbar(
            title = uiOptions.appBarOptions.appBarTitleName
                ?: stringResource(R.string.commentsdk_comment),
            commentCount = ViewCount(value = commentCount),
            isCleanBotOn = useCleanBot,
            backgroundColor = uiOptions.appBarOptions.appBarColor,
            align = uiOptions.appBarOptions.appBarTitleAlign,
            titleColor = uiOptions.appBarOptions.appBarContentColor,
            closeIconType = uiOptions.appBarOptions.appBarCloseIconType,
            onBackClick = onClickNavBack,
            onCleanBotToggle = onClickCleanBotSetting,
            onRefresh = onClickRefresh,
        )
    } else {
        CutCommentAppBar(
            commentCount = ViewCount(value = commentCount),
            isCleanBotOn = useCleanBot,
            backgroundColor = uiOptions.appBarOptions.appBarColor,
            align = uiOptions.appBarOptions.appBarTitleAlign,
            titleColor = uiOptions.appBarOptions.appBarContentColor,
            closeIconType = uiOptions.appBarOptions.appBarCloseIconType,
            onBackClick = onClickNavBack,
            onCleanBotToggle = onClickCleanBotSetting,
            onRefresh = onClickRefresh,
            onNavigateToPageDetail = onClickAllComments,
        )
    }
}

@Composable
private fun CommentWriteBar(
    scope: BoxScope,
    state: CommentSdkViewModel.UiState,
    stateProvider: CommentStateProvider,
    emitter: LibraryEventEmitter?,
    actionViewModel: CommentActionViewModel,
    writeCommentViewModel: WriteCommentViewModel,
    onHeightChanged: (Int) -> Unit,
) {
    // The write state supplies the current draft text and the clear key passed as textMode.
    val writeState by writeCommentViewModel.collectAsState()
    val focusRequester = remember { FocusRequester() }
    // Logged-out users get an empty label; logged-in users see the nickname followed by the masked
    // id in parentheses.
    val commentWriteNicknameText = when {
        state.isLoggedIn -> {
            val nickname = state.user?.nickname
            val maskedUserId = state.user?.maskedUserId
            "$nickname($maskedUserId)"
        }

        else -> ""
    }
    // Uses the outer BoxScope so the write bar can align to the bottom-start corner of the whole
    // screen.
    with(scope) {
        CommentWrite(
            nickname = commentWriteNicknameText,
            initText = writeState.comment,
            onPost = { commentText ->
                stateProvider.loggingState?.onClickPostButton?.invoke()
                writeCommentViewModel.postComment(content = commentText, onCancel = { focusRequester.requestFocus() })
            },
            onValidateLength = { writeCommentViewModel.showTextLengthMaximumAlert() },
            isEnabled = true,
            onClickDisabled = {
                if (state.isLoggedIn) {
                    // The disabled-click alert is shown only to logged-in users; logged-out users
                    // get no alert here.
                    emitter?.emitSideEffect(
                        LibrarySideEffect.ShowAlert(
                            R.string.commentsdk_comment_post_error_deleted_user_parent_comment,
                        ),
                    )
                }
            },
            isLoggedIn = state.isLoggedIn,
            onNeedLogin = { actionViewModel.sendNeedLoginSideEffect() },
            modifier = Modifier
                .focusRequester(focusRequester)
                .align(Alignment.BottomStart)
                .onSizeChanged { onHeightChanged(it.height) }
                .imePadding(),
            textMode = writeState.writeTextClearKey,
        )
    }
}

/**
 * Draws nothing itself; it only hands the cut data to the client callback when both the UI state
 * and the client cut state exist.
 */
@Composable
private fun CutBackground(
    cutToonUiState: CommentsViewModel.CutToonUiState?,
    cutState: CutState?,
) {
    Box {
        when {
            cutToonUiState != null && cutState != null -> {
                // The client draws the cut behind the comment list; handed over once per cut.
                LaunchedEffect(cutToonUiState) {
                    cutState.cutBackgroundImage(
                        cutState.cutThumbnailUrl,
                        cutToonUiState.pageId,
                        cutToonUiState.categoryId,
                        false,
                        cutState.onNavigateCutAllComment,
                    )
                }
            }
        }
    }
}

/**
 * Enter logging for the comment view, passing both ids to EnterLogging along with the lifecycle
 * owner.
 */
@Composable
private fun EnterCommentLogging(
    categoryId: String?,
    pageId: String?,
    loggingState: LoggingState?,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    EnterLogging(
        categoryId,
        pageId,
        onEnterEvent = {
            when {
                // The view-entry callback runs only when at least one of the two ids is known.
                categoryId != null || pageId != null -> {
                    loggingState?.onEnterCommentView?.invoke()
                }
            }
        },
        owner = lifecycleOwner,
    )
}

/**
 * Enter logging per tab: it passes the current page to EnterLogging and reports the tab name, such
 * as BEST, for that page.
 */
@Composable
private fun EnterTabLogging(
    pagerState: PagerState,
    tabs: List<CommentTab>,
    loggingState: LoggingState?,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    EnterLogging(
        pagerState.currentPage,
        onEnterEvent = {
            tabs.getOrNull(pagerState.currentPage)?.let { tab ->
                loggingState?.onEnterTab?.invoke(tab.name)
            }
        },
        owner = lifecycleOwner,
    )
}
