/*
 * Builds the full-screen comment route: TotalCommentsRoute gets a CommentSdkViewModel tied to the
 * given state provider, supplies its comment config through OptionsCompositionLocalProvider and
 * then draws TotalCommentsContent. The content gets a CommentActionViewModel, sends login changes
 * and network reconnects to the SDK view model as intents, and hosts a nested NavHost with Comment
 * and Reply destinations. A reply screen can open in three ways: as the start destination when
 * showDirectReplyView is true, pushed by StartUpNavigateReply when it is false, or pushed by a
 * NavigateReply side effect. Dialogs and the creator sheet are drawn over the NavHost from the
 * action view model's state.
 */
package com.naver.webtoon.comment.presenter.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.naver.webtoon.comment.model.CommentTab
import com.naver.webtoon.comment.presenter.CollectInCompose
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme
import com.naver.webtoon.comment.presenter.components.CleanBotSettingDialog
import com.naver.webtoon.comment.presenter.components.CreatorBottomSheet
import com.naver.webtoon.comment.presenter.components.ToonThumbnailDialog
import com.naver.webtoon.comment.presenter.sideeffect.ClientEventEmitter
import com.naver.webtoon.comment.presenter.sideeffect.observeClientSideEffect
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter
import com.naver.webtoon.comment.presenter.sideeffect.LibrarySideEffectObserve
import com.naver.webtoon.comment.presenter.ui.commentaction.CommentActionViewModel
import com.naver.webtoon.comment.presenter.ui.commentaction.WriteCleanBotDialogController
import com.naver.webtoon.comment.presenter.ui.comments.CommentsScreen
import com.naver.webtoon.comment.presenter.ui.moremenu.MoreMenuScreen
import com.naver.webtoon.comment.presenter.ui.replycomments.ReplyCommentsScreen
import com.naver.webtoon.comment.presenter.utils.NetworkConnectionState
import com.naver.webtoon.comment.presenter.utils.networkConnectionCollectAsState
import com.naver.webtoon.comment.state.CommentStateProvider
import org.orbitmvi.orbit.compose.collectAsState

/**
 * 네트워크 상태 관찰.
 */
@Composable
private fun NetworkStateObserver(onReconnected: () -> Unit) {
    val connectionState by networkConnectionCollectAsState()
    // The previous value starts equal to the first collected state, so the first run of the effect
    // can never count as a reconnect.
    var previousConnectionState by remember {
        mutableStateOf(connectionState)
    }
    // Runs again on every change, but only an Unavailable to Available change calls onReconnected.
    // Available to Unavailable does not, and neither does the first run. The previous value is
    // stored after the check so that the next change is compared with this one.
    LaunchedEffect(connectionState) {
        if (previousConnectionState is NetworkConnectionState.Unavailable && connectionState is NetworkConnectionState.Available) {
            onReconnected()
        }
        previousConnectionState = connectionState
    }
}

/**
 * Handles replies state whose showDirectReplyView is false and whose parentPostId is not blank.
 * The NavHost then starts on Comment, and Reply is pushed on top of it, so going back from the
 * replies lands on the comment list.
 */
@Composable
private fun StartUpNavigateReply(
    navController: NavController,
    stateProvider: CommentStateProvider,
) {
    stateProvider.repliesState?.also { replyVisibility ->
        val focusedRepliesId = replyVisibility.parentPostId
        val focusedParentId = replyVisibility.offsetChildPostId
        val onStartUp = replyVisibility.showDirectReplyView

        if (focusedRepliesId.isNotBlank() && !onStartUp) {
            // The key joins the two ids into one string, so a change in either id starts a new
            // navigation. For example, ids "10" and "7" give "107".
            LaunchedEffect(focusedRepliesId + focusedParentId) {
                // The cut state is read when the effect starts, not when this function was
                // composed.
                val cut = stateProvider.cutState
                navController.navigate(
                    route = CommentNav.Reply(
                        serviceTicketId = stateProvider.coreState.serviceTicketId,
                        pageId = stateProvider.coreState.pageId,
                        pageGroupId = stateProvider.coreState.pageGroupId,
                        postId = focusedRepliesId,
                        categoryId = cut?.categoryId,
                        offsetPostId = focusedParentId,
                        pageType = CommentTab.BEST,
                        enabledBest = false,
                    ),
                ) {
                    // If the same Reply route is already on top, launchSingleTop stops a second
                    // copy from being pushed. restoreState brings back saved state for the
                    // destination.
                    launchSingleTop = true
                    restoreState = true
                }
            }
        }
    }
}

/**
 * Builds the view models, effects, nested navigation and overlays of the route. It needs the
 * shared sdkViewModel from TotalCommentsRoute so both screens send intents to the same instance.
 */
@Composable
private fun TotalCommentsContent(
    stateProvider: CommentStateProvider,
    onNavBack: () -> Unit,
    writeCleanBotDialogController: WriteCleanBotDialogController,
    libraryEventEmitter: LibraryEventEmitter?,
    clientEventEmitter: ClientEventEmitter?,
    sdkViewModel: CommentSdkViewModel,
) {
    // The key includes the provider's string form, so different providers get separate view
    // models. The factory receives the same provider.
    val actionViewModel = hiltViewModel<CommentActionViewModel, CommentActionViewModel.Factory>(
        key = "${stateProvider}CommentActionViewModel",
    ) { factory ->
        factory.create(stateProvider)
    }

    // This controller belongs to the comment flow only. Back presses that reach the start of its
    // stack are handed to onNavBack.
    val nestedNavController = rememberNavController()

    val uiState by actionViewModel.collectAsState()

    // Keyed on the login flag, so the SDK view model gets Login or Logout on first composition and
    // again on each change.
    LaunchedEffect(stateProvider.loginState.isLogin) {
        sdkViewModel.onIntent(
            intent = if (stateProvider.loginState.isLogin) {
                CommentSdkViewModel.UiIntent.Login
            } else {
                CommentSdkViewModel.UiIntent.Logout
            },
        )
    }

    NetworkStateObserver(
        onReconnected = {
            sdkViewModel.onIntent(CommentSdkViewModel.UiIntent.NetworkAvailable)
        },
    )

    // Only NavigateReply is handled here. Every other side effect is ignored by this collector.
    actionViewModel.publicSideEffectFlow.CollectInCompose { sideEffect ->
        when (sideEffect) {
            is CommentActionViewModel.SideEffect.NavigateReply -> {
                // Unlike the start-up path, this route takes postId, tab and best flag from the
                // side effect.
                val cut = stateProvider.cutState
                // Replies opened from a comment carry the side effect's offset, unlike the start-up
                // path which passes the focused child.
                nestedNavController.navigate(
                    route = CommentNav.Reply(
                        serviceTicketId = stateProvider.coreState.serviceTicketId,
                        pageId = stateProvider.coreState.pageId,
                        pageGroupId = stateProvider.coreState.pageGroupId,
                        postId = sideEffect.postId,
                        categoryId = cut?.categoryId,
                        offsetPostId = sideEffect.offsetPostId,
                        pageType = sideEffect.pageType,
                        enabledBest = sideEffect.isBest,
                    ),
                ) {
                    launchSingleTop = true
                    restoreState = true
                }
            }
            else -> Unit
        }
    }

    // 답글 상태가 시작 화면으로 지정되어 있으면 Reply 로 시작하고, 아니면 Comment 로 시작
    val startDestination =
        if (stateProvider.repliesState != null && stateProvider.repliesState?.showDirectReplyView == true) {
            // The !! relies on the null check in the condition above. With Reply as the start
            // destination, the nested stack has nothing below it, so back leaves the whole route.
            CommentNav.Reply(
                serviceTicketId = stateProvider.coreState.serviceTicketId,
                pageId = stateProvider.coreState.pageId,
                pageGroupId = stateProvider.coreState.pageGroupId,
                postId = stateProvider.repliesState!!.parentPostId,
                categoryId = stateProvider.cutState?.categoryId,
                offsetPostId = stateProvider.repliesState?.offsetChildPostId,
                pageType = CommentTab.BEST,
                enabledBest = false,
            )
        } else {
            // If optional or creator state is missing, both flags become false. The tab index
            // becomes null when there is no initial tab.
            val optionalState = stateProvider.optionalState
            val creatorMoreMenuState = stateProvider.creatorMoreMenuState
            CommentNav.Comment(
                serviceTicketId = stateProvider.coreState.serviceTicketId,
                pageId = stateProvider.coreState.pageId,
                pageGroupId = stateProvider.coreState.pageGroupId,
                categoryId = stateProvider.cutState?.categoryId,
                toonThumbnailUrl = stateProvider.cutState?.cutThumbnailUrl,
                isNewBest = optionalState?.enabledNewBest ?: false,
                tabIndex = stateProvider.selectedTabOrdinal(),
                enabledPickComment = creatorMoreMenuState?.enabledPickMenu ?: false,
            )
        }

    // 테마 설정
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppPlatformTheme.colors.background.default)
            .systemBarsPadding(),
    ) {
        NavHost(
            navController = nestedNavController,
            startDestination = startDestination,
        ) {
            composable<CommentNav.Comment> {
                CommentsScreen(
                    onClickNavBack = onNavBack,
                    stateProvider = stateProvider,
                    libraryEventEmitter = libraryEventEmitter,
                    sdkViewModel = sdkViewModel,
                    clientEventEmitter = clientEventEmitter,
                    actionViewModel = actionViewModel,
                )
            }

            // Reply slides in from the right edge, since initialOffsetX is the full width. It
            // slides back out to the right over 500 ms when popped. The screen underneath does not
            // animate either way.
            composable<CommentNav.Reply>(
                enterTransition = { slideInHorizontally(initialOffsetX = { it }) },
                exitTransition = { ExitTransition.None },
                popEnterTransition = { EnterTransition.None },
                popExitTransition = { slideOutHorizontally(animationSpec = tween(500), targetOffsetX = { it }) },
            ) {
                ReplyCommentsScreen(
                    onNavBack = {
                        if (!nestedNavController.popBackStack()) {
                            onNavBack()
                        }
                    },
                    stateProvider = stateProvider,
                    libraryEventEmitter = libraryEventEmitter,
                    commentSdkViewModel = sdkViewModel,
                    commentActionViewModel = actionViewModel,
                )
            }
        }
    }
    MoreMenuScreen(uiModel = uiState.moreMenusDialogUiModel)
    // The clean-bot dialog waits for the first value from useCleanBot. Before then, the null
    // initial value keeps it hidden, so it never opens with an assumed setting.
    if (uiState.cleanBotSettingDialogUiState.show) {
        val settingValue by uiState.useCleanBot.collectAsState(initial = null)
        settingValue?.let {
            CleanBotSettingDialog(
                initialValue = it,
                onDismissRequest = uiState.cleanBotSettingDialogUiState.onDismissRequest,
                onConfirm = uiState.cleanBotSettingDialogUiState.onConfirm,
            )
        }
    }
    CleanBotPostDialogScreen(writeCleanBotDialogController = writeCleanBotDialogController)
    // The thumbnail dialog is composed only while the provider has cut thumbnail state.
    if (stateProvider.cutThumbnailState != null) {
        ToonThumbnailDialog(uiModel = uiState.toonThumbnailDialogUiModel)
    }
    CreatorBottomSheet(uiModel = uiState.creatorBottomSheetUiModel)

    LibrarySideEffectObserve(
        stateProvider = stateProvider,
        emitter = libraryEventEmitter,
    )

    // Called on the nullable emitter as a receiver. onNavBack is passed on so client events can
    // close the route.
    clientEventEmitter.observeClientSideEffect(
        onNavBackSuper = onNavBack,
    )

    // Composed after the NavHost. Its navigate call runs in an effect after composition, when the
    // nested controller has already been given its graph.
    StartUpNavigateReply(
        navController = nestedNavController,
        stateProvider = stateProvider,
    )
}

/**
 * 전체 댓글 화면 엔트리 라우트.
 *
 * @param stateProvider 요소 가지고 있는 StateProvide.
 * @param onNavBack 네비백 화면 전환 요청 콜백
 * @param libraryEventEmitter library -> client 데이터 및 이벤트 전달 채널
 * @param clientEventEmitter client -> library 데이타 및 이벤트 전달 채널
 */
@Composable
fun TotalCommentsRoute(
    stateProvider: CommentStateProvider,
    onNavBack: () -> Unit,
    writeCleanBotDialogController: WriteCleanBotDialogController,
    libraryEventEmitter: LibraryEventEmitter?,
    clientEventEmitter: ClientEventEmitter?,
) {
    // CommentSdkViewModel 설정
    val sdkViewModel = hiltViewModel<CommentSdkViewModel, CommentSdkViewModel.Factory>(
        key = "${stateProvider}CommentSdkViewModel",
    ) { factory ->
        factory.create(stateProvider)
    }
    // Reading the state here makes the composition-local config follow each commentConfig update
    // from the SDK view model.
    val uiState by sdkViewModel.collectAsState()
    OptionsCompositionLocalProvider(
        stateProvider = stateProvider,
        commentConfig = uiState.commentConfig,
        libraryEventEmitter = libraryEventEmitter,
        clientEventEmitter = clientEventEmitter,
        content = {
            TotalCommentsContent(
                stateProvider = stateProvider,
                onNavBack = onNavBack,
                writeCleanBotDialogController = writeCleanBotDialogController,
                libraryEventEmitter = libraryEventEmitter,
                clientEventEmitter = clientEventEmitter,
                sdkViewModel = sdkViewModel,
            )
        },
    )
}

/**
 * Gives the enum ordinal of the initial tab, or null when optional state or initial tab is absent.
 * For example, the second enum entry gives 1.
 */
private fun CommentStateProvider.selectedTabOrdinal(): Int? =
    optionalState?.initialTab?.ordinal
