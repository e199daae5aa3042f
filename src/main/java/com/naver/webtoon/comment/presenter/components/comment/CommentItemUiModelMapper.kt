/*
 * Builds the immutable CommentItemUiModel that the comment list renders from a CommentEntity. It
 * works in two layers. The tab-aware overload turns a CommentTabType, a CommentActionViewModel, an
 * optional LibraryEventEmitter and optional LoggingState into plain callbacks, then delegates to
 * the general overload. The general overload reads uiOptions and derives visibility and enabled
 * flags. Each callback in the result captures the entity and hands it back to its handler. Both
 * overloads are @Composable, so they can only be called from composition.
 */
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
import com.naver.webtoon.comment.presenter.ui.uiOptions
import com.naver.webtoon.comment.state.LoggingState

/**
 * pageType drives three choices: isBestTab for BEST, showFanScore for FAN, and the CommentTab
 * passed on reply. A null emitter drops navigation side effects, and a null state skips
 * profile-click logging. isPromoted keeps its default of false.
 */
@Composable
fun CommentEntity.toCommentItemUiModel(
    pageType: CommentTabType,
    actionViewModel: CommentActionViewModel,
    emitter: LibraryEventEmitter?,
    state: LoggingState? = null,
    highlighted: CommentItemUiModel.Highlighted? = null,
): CommentItemUiModel {
    // Navigation fires only when the writer has a homepageUrl, but logging runs regardless.
    // Logging gets the badge value, or "NONE" when the writer has no badge, plus the writer id.
    val onClickUserProfile: (CommentEntity) -> Unit = {
        it.writer.homepageUrl?.let { uri ->
            emitter?.emitSideEffect(sideEffect = LibrarySideEffect.NavigateUserHome(homePageUrl = uri))
        }
        state?.onClickProfile?.invoke(it.writer.badgeId?.value ?: "NONE", it.writer.id)
    }
    // Like, dislike, more and thumbnail go straight to the view model as method references. The
    // creator-reaction lambdas dereference their lists with !!. The delegate builds the matching
    // CreatorReaction, and so wires these lambdas, only when that list is non-null.
    return toCommentItemUiModel(
        onClickLike = actionViewModel::updateLike,
        onClickDislike = actionViewModel::updateDislike,
        onClickMore = actionViewModel::navigateMore,
        isBestTab = pageType == CommentTabType.BEST,
        showFanScore = pageType == CommentTabType.FAN,
        highlighted = highlighted,
        onClickReply = { comment ->
            actionViewModel.navigateReply(
                comment,
                when (pageType) {
                    // Because this when is used as an expression, it must be exhaustive, so any
                    // new CommentTabType needs a branch here before it compiles.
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
                comment.creatorLikeReaction!!.map { it.cuid },
            )
        },
        onClickCreatorReplies = { comment ->
            actionViewModel.showCreatorBottomSheet(
                comment.creatorRepliesReaction!!.map { it.cuid },
            )
        },
        onClickUserProfile = onClickUserProfile,
    )
}

/**
 * This is the general mapper. The three non-null handlers are always wired. Each nullable handler
 * becomes a no-op when absent, except onClickReply, which also disables the reply button.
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
    // uiOptions is read once, so every flag below comes from the same snapshot.
    val uiOptions = uiOptions
    // Reactions are only allowed on other users' visible, non-deleted comments
    val canReact = !this.writer.isCurrentUser &&
            this.state.deleteType == null &&
            !this.state.isBlocked &&
            !this.writer.isDeletedUser
    // Only top-level comments (parentId == null) get a reply button, and only when the option is
    // on. Otherwise replyButton is null and the button is not built.
    val canReply = uiOptions.showRepliesButton && parentId == null
    // The nickname counts as clickable only when the option is enabled and a homepage URL exists.
    // onClickUser below is left null otherwise.
    val isNicknameClickable = uiOptions.enabledNicknameClick && writer.homepageUrl != null
    // The true-fan mark follows the writer's own fan status, while the score value is shown only
    // on the FAN tab.
    val isFanScoreEnabled = writer.isFanEligible
    // commentId becomes itemKey. Like and dislike block each other: once the user has liked,
    // dislike is disabled, and the reverse also holds. Both buttons are also disabled whenever
    // canReact is false. isBest covers BEST and NEW_BEST pins but only on the best tab, while
    // isPick ignores the tab.
    return CommentItemUiModel(
        itemKey = commentId,
        info = CommentItemUiModel.Info(
            userName = CommentItemUiModel.UserName(
                nickname = writer.nickname,
                writerId = writer.maskedWriterId,
                enabledNicknameClick = isNicknameClickable,
            ),
            date = createdAt,
            profileUrl = writer.profileImageUrl,
            badgeUiModel = writer.badgeId?.let { BadgeUiModel.createForBadge(it) },
            onClickUser = if (isNicknameClickable) {
                { onClickUserProfile?.invoke(this) }
            } else {
                // With no handler, the user area has no click action at all, rather than a no-op
                // one.
                null
            },
            creatorType = writer.creatorType.firstOrNull { type ->
                if (uiOptions.enabledCutsBadge) {
                    // With filtering on, only KW_CUTS counts, so creatorType is null if the
                    // writer lacks it.
                    type == CreatorType.KW_CUTS
                } else {
                    // Without filtering, the first entry of the writer's creatorType list is
                    // taken. An empty list gives null.
                    true
                }
            },
            fanScore = writer.fanScore.takeIf {
                // fanScore is null when the feature is off or the writer has no fanScore. Example:
                // with the feature on and a score present, the FAN tab yields FanScore(isTrueFan =
                // writer.isFanEligible, score = score). The BEST tab gives the same mark with a
                // null score.
                uiOptions.enabledFanScoreFeature
            }?.let {
                CommentItemUiModel.FanScore(
                    isTrueFan = isFanScoreEnabled,
                    score = if (showFanScore) it.score else null,
                )
            },
        ),
        content = CommentItemUiModel.Content(
            body = content,
            episode = if (uiOptions.showEpisodeName) {
                // The episode title is passed only when the episode name option is on.
                episodeTitle
            } else {
                null
            },
        ),
        likeButton = CommentItemUiModel.ReactionButton(
            count = likeReaction.count,
            checked = likeReaction.isReacted,
            onClick = { onClickLike(this) },
            enabled = !dislikeReaction.isReacted && canReact,
        ),
        dislikeButton = CommentItemUiModel.ReactionButton(
            count = dislikeReaction.count,
            checked = dislikeReaction.isReacted,
            onClick = { onClickDislike(this) },
            enabled = !likeReaction.isReacted && canReact,
        ),
        state = CommentItemUiModel.State(
            isBest = isBestTab && state.pinType in setOf(
                CommentPinType.BEST,
                CommentPinType.NEW_BEST,
            ),
            isNewBest = isBestTab && state.pinType == CommentPinType.NEW_BEST,
            isPick = state.pinType == CommentPinType.PICK,
            deleteType = state.deleteType,
            blindByBlock = state.isBlocked,
            blindByCleanBot = isBlindedByCleanBot,
            blindByCreator = state.isBlockedByCreator,
            isDeletedUser = writer.isDeletedUser,
            needUpdated = state.needUpdated,
            isCreator = writer.isCreator,
            isPageOwner = writer.isPageOwner,
            isMyComment = writer.isCurrentUser,
            isReplyComment = parentId != null,
        ),
        creatorLikeReaction = creatorLikeReaction?.let { stamps ->
            CommentItemUiModel.CreatorReaction(
                imageUrls = stamps.mapNotNull { it.profileImageUrl }.take(2),
                onClick = { onClickCreatorLike?.invoke(this) },
            )
        },
        creatorRepliesReaction = creatorRepliesReaction?.let { replies ->
            CommentItemUiModel.CreatorReaction(
                imageUrls = replies.mapNotNull { it.profileImageUrl }.take(2),
                onClick = { onClickCreatorReplies?.invoke(this) },
            )
        },
        replyButton = if (canReply) {
            // If no reply handler is given, the button is built but disabled, and it still carries
            // the count.
            CommentItemUiModel.ReplyButton(
                count = repliesCount,
                onClick = { onClickReply?.invoke(this) },
                enabled = onClickReply != null,
            )
        } else {
            // This differs from the disabled case above: reply comments, or a hidden replies
            // option, produce no ReplyButton object. Creator reactions likewise exist only for
            // non-null lists, each showing at most two non-null profile images.
            null
        },
        onClickMore = { onClickMore(this) },
        onClickNeedUpdate = { onClickNeedUpdate?.invoke(this) },
        toonThumbnail = thumbnailUrl?.let {
            // A thumbnail is built only when thumbnailUrl is non-null. Its click forwards the
            // entity, or does nothing when onClickToonThumbnail is absent.
            CommentItemUiModel.ToonThumbnail(
                url = it,
                onClick = { onClickToonThumbnail?.invoke(this) },
            )
        },
        highlighted = highlighted,
        enabledProfessionalAuthorBadge = uiOptions.creatorOptions
            .enabledProfessionalAuthorBadge,
        enabledPageOwnerBadge = uiOptions.creatorOptions.enabledPageOwnerBadge,
        enabledCreatorRepliesReaction = uiOptions.creatorOptions.enabledRepliesReaction,
        enabledCreatorLikeReaction = uiOptions.creatorOptions.enabledLikeReaction,
        enabledCutThumbnail = uiOptions.enabledCutThumbnail,
        showUserProfileImage = uiOptions.showUserProfileImage,
    )
}
