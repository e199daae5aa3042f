/*
 * Bundles the state objects the comment screen reads: core, login and core action state are
 * required, and every other state defaults to null. CommentsFragment needs an instance before
 * creating its view and copies episodeNameState into DataStateProvider.
 */
package com.naver.webtoon.comment.state

import androidx.compose.runtime.Stable

@Stable
data class CommentStateProvider(
    val coreState: CoreState,
    val loginState: LoginState,
    val coreActionState: CoreActionState,
    val optionalState: OptionalState? = null,
    val repliesState: RepliesState? = null,
    val creatorBadgeState: CreatorBadgeState? = null,
    val creatorReactionState: CreatorReactionState? = null,
    val creatorMoreMenuState: CreatorMoreMenuState? = null,
    val episodeNameState: EpisodeNameState? = null,
    val cutState: CutState? = null,
    val cutThumbnailState: CutThumbnailState? = null,
    val loggingState: LoggingState? = null,
    val additionalUiState: AdditionalUiState? = null,
    val appBarState: AppBarState? = null,
    val userHomeState: UserHomeState? = null,
    val fanScoreState: FanScoreState? = null,
)
