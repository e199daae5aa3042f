package com.naver.webtoon.comment.presenter.components.comment

import androidx.compose.runtime.Composable
import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.entity.CommentPinType
import com.naver.webtoon.comment.domain.entity.CommentTabType
import com.naver.webtoon.comment.domain.entity.CreatorType
import com.naver.webtoon.comment.model.CommentTab
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter
import com.naver.webtoon.comment.presenter.sideeffect.LibrarySideEffect
import com.naver.webtoon.comment.presenter.ui.commentaction.CommentActionViewModel
import com.naver.webtoon.comment.presenter.ui.getUiOptions
import com.naver.webtoon.comment.state.LoggingState

@Composable
fun CommentEntity.toCommentItemUiModel(
    pageType: CommentTabType,
    actionViewModel: CommentActionViewModel,
    emitter: LibraryEventEmitter?,
    state: LoggingState? = null,
    highlighted: CommentItemUiModel.Highlighted? = null,
): CommentItemUiModel {
    // Navigation happens only when the writer has a home page URL, but the profile click is logged
    // either way, with "NONE" when there is no badge.
    val onClickUserProfile: (CommentEntity) -> Unit = {
        it.writer.homePageUrl?.let { uri ->
            emitter?.emitSideEffect(sideEffect = LibrarySideEffect.NavigateUserHome(uri = uri))
        }
        state?.onClickProfile?.invoke(it.writer.badgeId?.value ?: "NONE", it.writer.isScoreVisible)
    }
    // Creator reaction callbacks use !! safely because the second mapper attaches them only when
    // the matching reaction list is non-null.
    return toCommentItemUiModel(
        onClickLike = actionViewModel::updateLike,
        onClickDislike = actionViewModel::updateDislike,
        onClickMore = actionViewModel::navigateMore,
        isBestTab = pageType == CommentTabType.BEST,
        showFanScore = pageType == CommentTabType.FAN,
        highlighted = highlighted,
        onClickReply = { comment ->
            actionViewModel.navigateReply(
                comment = comment,
                commentTab = when (pageType) {
                    // This when is an expression, so it must cover every CommentTabType value or
                    // it will not compile.
                    CommentTabType.BEST -> CommentTab.BEST
                    CommentTabType.NEWEST -> CommentTab.NEWEST
                    CommentTabType.FAN -> CommentTab.FAN
                },
            )
        },
        onClickNeedUpdate = {
            emitter?.emitSideEffect(sideEffect = LibrarySideEffect.NavigateNeedUpdate)
        },
        onClickToonThumbnail = actionViewModel::showToonThumbnailDialog,
        onClickCreatorLike = { comment ->
            actionViewModel.showCreatorBottomSheet(
                creatorIds = comment.creatorLikeReactions!!.map { it.cuid },
            )
        },
        onClickCreatorReplies = { comment ->
            actionViewModel.showCreatorBottomSheet(
                creatorIds = comment.creatorRepliesReactions!!.map { it.cuid },
            )
        },
        onClickUserProfile = onClickUserProfile,
    )
}

/**
 * Every callback receives this same comment entity, so handlers need no extra lookup.
 */
@Composable
fun CommentEntity.toCommentItemUiModel(
    onClickLike: (CommentEntity) -> Unit,
    onClickDislike: (CommentEntity) -> Unit,
    onClickMore: (CommentEntity) -> Unit,
    isBestTab: Boolean = false,
    showFanScore: Boolean = false,
    highlighted: CommentItemUiModel.Highlighted? = null,
    isPromoted: Boolean = false,
    onClickReply: ((CommentEntity) -> Unit)? = null,
    onClickNeedUpdate: ((CommentEntity) -> Unit)? = null,
    onClickToonThumbnail: ((CommentEntity) -> Unit)? = null,
    onClickCreatorLike: ((CommentEntity) -> Unit)? = null,
    onClickCreatorReplies: ((CommentEntity) -> Unit)? = null,
    onClickUserProfile: ((CommentEntity) -> Unit)? = null,
): CommentItemUiModel {
    val uiOptions = getUiOptions()
    // Reactions are only allowed on other users' visible, non-deleted comments
    val canReact = !this.writer.isMyComment &&
            this.state.deleteType == null &&
            !this.state.isBlindedByBlock &&
            !this.writer.isDeletedUser
    // Only top-level comments (no parentId) get a reply button, so replies to replies are never
    // offered.
    val canReply = uiOptions.isReplyEnabled && parentId == null
    // This matches the guard in the profile handler, so a clickable name always has a URL to open.
    val isNicknameClickable = uiOptions.isNicknameClickable && writer.homePageUrl != null
    // Clickability follows the writer's own visibility setting, while the score value is shown
    // only on the FAN tab.
    val isFanScoreEnabled = writer.isScoreVisible
    // Like and dislike are mutually exclusive: each button stops being clickable while the other
    // is checked, in addition to the canReact rule. Creator reactions show at most the first two
    // profile images.
    return CommentItemUiModel(
        commentId = commentId,
        info = CommentItemUiModel.Info(
            userName = CommentItemUiModel.UserName(
                name = writer.nickname,
                userId = writer.writerId,
                isClickable = isNicknameClickable,
            ),
            time = createdAt,
            profileUrl = writer.profileUrl,
            badge = writer.badgeId?.let { BadgeUiModel.fromBadgeId(it) },
            onClickUserName = if (isNicknameClickable) {
                { onClickUserProfile?.invoke(this) }
            } else {
                // A null handler marks the name as inert for the UI.
                null
            },
            creatorTypes = writer.creatorTypes.firstOrNull { type ->
                if (uiOptions.isCreatorTypeFiltered) {
                    // With filtering on, only KW_CUTS counts, so creatorTypes is null if the
                    // writer lacks it.
                    type == CreatorType.KW_CUTS
                } else {
                    // Without filtering, the first listed creator type is used, or null when the
                    // list is empty.
                    true
                }
            },
            fanScore = writer.fanScore.takeIf {
                // When the option is off, fanScore is null and no fan score entry is shown at all.
                uiOptions.isFanScoreVisible
            }?.let {
                // Outside the FAN tab the fan score entry is still built, with a null score.
                CommentItemUiModel.FanScore(
                    isClickable = isFanScoreEnabled,
                    score = if (showFanScore) it.score else null,
                )
            },
        ),
        content = CommentItemUiModel.Content(
            text = content,
            episodeTitle = if (uiOptions.isEpisodeTitleVisible) {
                episodeTitle
            } else {
                null
            },
        ),
        likeReaction = CommentItemUiModel.ReactionButton(
            count = likeReaction.count,
            isActive = likeReaction.isChecked,
            onClick = { onClickLike(this) },
            isClickable = !dislikeReaction.isChecked && canReact,
        ),
        dislikeReaction = CommentItemUiModel.ReactionButton(
            count = dislikeReaction.count,
            isActive = dislikeReaction.isChecked,
            onClick = { onClickDislike(this) },
            isClickable = !likeReaction.isChecked && canReact,
        ),
        state = CommentItemUiModel.State(
            isBestComment = isBestTab && state.pinType in setOf(
                CommentPinType.BEST,
                CommentPinType.NEW_BEST,
            ),
            isPickBestComment = isBestTab && state.pinType == CommentPinType.NEW_BEST,
            isPickComment = state.pinType == CommentPinType.PICK,
            deleteType = state.deleteType,
            isBlindedByBlock = state.isBlindedByBlock,
            isBlindedByClean = isBlindedByCleanBot,
            isBlindedByCreator = state.isBlindedByCreator,
            isDeleted = writer.isDeletedUser,
            isNeedUpdated = state.isNeedUpdated,
            isCreator = writer.isCreator,
            isPageOwner = writer.isPageOwner,
            isMine = writer.isMyComment,
            isPromoted = isPromoted,
        ),
        creatorLikeStamp = creatorLikeReactions?.let { stamps ->
            CommentItemUiModel.CreatorReaction(
                stamps = stamps.map { it.profileImageUrl }.take(2),
                onClick = { onClickCreatorLike?.invoke(this) },
            )
        },
        creatorRepliesFeed = creatorRepliesReactions?.let { replies ->
            CommentItemUiModel.CreatorReaction(
                stamps = replies.map { it.profileImageUrl }.take(2),
                onClick = { onClickCreatorReplies?.invoke(this) },
            )
        },
        replyCount = if (canReply) {
            // If no reply handler is given, the button is built but hidden, and it still carries
            // the count.
            CommentItemUiModel.ReplyButton(
                count = repliesCount,
                onClick = { onClickReply?.invoke(this) },
                isVisible = onClickReply != null,
            )
        } else {
            null
        },
        onClickMore = { onClickMore(this) },
        onClickEdpWeb = { onClickNeedUpdate?.invoke(this) },
        toonThumbnail = thumbnailUrl?.let {
            // The thumbnail is present only when thumbnailUrl is non-null.
            CommentItemUiModel.ToonThumbnail(
                asset = it,
                onClick = { onClickToonThumbnail?.invoke(this) },
            )
        },
        highlighted = highlighted,
        isProfessionalAuthorBadgeEnabled = uiOptions.badgeOptions
            .isProfessionalAuthorBadgeEnabled,
        isPageOwnerBadgeEnabled = uiOptions.badgeOptions.isPageOwnerBadgeEnabled,
        isCreatorRepliesBadgeEnabled = uiOptions.badgeOptions.isCreatorRepliesEnabled,
        isCreatorLikeBadgeEnabled = uiOptions.badgeOptions.isCreatorLikeEnabled,
        isContentThumbnailEnabled = uiOptions.isCutThumbnailEnabled,
        isShowCommentUserProfileImage = uiOptions.isShowUserProfileImage,
    )
}
