/*
 * Turns a comment state provider and the config state into UiOptions and an Emitters pair, then
 * exposes both to the given content through static composition locals. Each flag comes either from
 * whether a piece of provider state is present or from a nullable field with a fixed fallback.
 * Absent state therefore yields the UiOptions defaults. Composables below the provider read the
 * options through uiOptions.
 */
package com.naver.webtoon.comment.presenter.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import com.naver.webtoon.comment.presenter.sideeffect.ClientEventEmitter
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter
import com.naver.webtoon.comment.state.CommentStateProvider

/**
 * Static locals fit values that change rarely: a new value recomposes the whole provided content
 * rather than tracking individual readers.
 */
private val LocalUiOption = staticCompositionLocalOf { UiOptions() }
private val LocalEmitters = staticCompositionLocalOf { Emitters(null, null) }

@Composable
internal fun OptionsCompositionLocalProvider(
    stateProvider: CommentStateProvider,
    commentConfig: CommentConfigState,
    libraryEventEmitter: LibraryEventEmitter?,
    clientEventEmitter: ClientEventEmitter?,
    content: @Composable () -> Unit,
) {
    val creatorOptions = UiOptions.CreatorOptions(
        enabledProfessionalAuthorBadge = stateProvider.creatorBadgeState
            ?.enabledProfessionalAuthorBadge ?: false,
        enabledPageOwnerBadge = stateProvider.creatorBadgeState
            ?.enabledPageOwnerBadge ?: false,
        enabledRepliesReaction = stateProvider.creatorReactionState
            ?.enabledRepliesReaction ?: false,
        enabledLikeReaction = stateProvider.creatorReactionState
            ?.enabledLikeReaction ?: false,
    )

    val appBarOptions = stateProvider.appBarState?.let {
        UiOptions.AppBarOptions(
            appBarTitleName = it.appBarTitleName,
            appBarColor = it.appBarColor,
            appBarTitleAlign = it.appBarTitleAlign,
            appBarContentColor = it.appBarContentColor,
            appBarCloseIconType = it.appBarCloseIconType,
        )
    } ?: UiOptions.AppBarOptions()

    // Unlike most flags here, a missing optional state shows the replies button, matching the
    // default of true.
    val showRepliesButton = stateProvider.optionalState?.showRepliesButton ?: true

    // These flags depend only on presence: any non-null state turns them on, whatever it holds.
    val showEpisodeName = stateProvider.episodeNameState != null
    val enabledCutThumbnail = stateProvider.cutThumbnailState != null
    // The cuts badge is on for comments on a cut (the provider holds a cut state).
    val enabledCutsBadge = stateProvider.cutState != null

    val enabledNicknameClick = stateProvider.userHomeState?.enabledNicknameClick ?: false
    val showUserProfileImage = stateProvider.userHomeState?.showUserProfileImage ?: true

    // True only for a Loaded config whose fan score setting exists and is enabled. Any other
    // config state, or a null at any step, gives false.
    val enabledFanScoreFeature = (commentConfig as? CommentConfigState.Loaded)
        ?.config
        ?.fanScore
        ?.enabled == true

    val isLoggedIn = stateProvider.loginState.isLogin

    val uiOptions = UiOptions(
        creatorOptions = creatorOptions,
        appBarOptions = appBarOptions,
        showRepliesButton = showRepliesButton,
        showEpisodeName = showEpisodeName,
        enabledCutThumbnail = enabledCutThumbnail,
        enabledCutsBadge = enabledCutsBadge,
        enabledNicknameClick = enabledNicknameClick,
        showUserProfileImage = showUserProfileImage,
        enabledFanScoreFeature = enabledFanScoreFeature,
        isLoggedIn = isLoggedIn,
    )

    val emitters = Emitters(
        libraryEventEmitter = libraryEventEmitter,
        clientEventEmitter = clientEventEmitter,
    )

    CompositionLocalProvider(
        LocalUiOption provides uiOptions,
        LocalEmitters provides emitters,
        content = content,
    )
}

/**
 * Reads the nearest provided options, falling back to UiOptions() when no provider is above the
 * caller.
 */
@get:Composable
internal val uiOptions: UiOptions
    get() = LocalUiOption.current
