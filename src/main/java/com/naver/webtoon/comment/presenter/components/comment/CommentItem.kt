/*
 * Draws one comment row in Compose. CommentItem wraps CommentContent in a Box that adds a short
 * highlight background, a more button and a bottom divider. CommentContent uses the flags in
 * model.state to show either the body or a deletion or blind message, and to decide whether the
 * author row, reply button and like and dislike buttons appear. A highlight request in the model
 * turns on a local flag. A second effect turns that flag off after 600 ms and calls the request's
 * onFinished. The content column is merged into one accessibility node with a spoken description
 * built here, and the text children clear their own semantics.
 */
package com.naver.webtoon.comment.presenter.components.comment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.base.preview.PreviewColumn
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformStroke
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme

import kotlinx.coroutines.delay

/**
 * 댓글 아이템
 * @param model 댓글 아이템 모델
 * @param modifier
 */
@Composable
fun CommentItem(
    model: CommentItemUiModel,
    modifier: Modifier = Modifier,
) {
    // The flag is keyed on itemKey, so a row whose key changes starts unhighlighted instead of
    // inheriting the previous item's state.
    var highlighted by remember(model.itemKey) { mutableStateOf(false) }
    // This effect restarts only when model.highlighted changes identity or equality. A request
    // that stays the same across recompositions lights the row once, not again after the 600 ms
    // reset.
    LaunchedEffect(model.highlighted) {
        if (model.highlighted != null) {
            highlighted = true
        }
    }
    // Keying on the local flag means that turning it off cancels a running delay. Turning it off
    // and on again restarts the full 600 ms.
    LaunchedEffect(highlighted) {
        // 하이라이팅 효과 시간동안 노출하는 delay
        if (highlighted) {
            delay(600)
            highlighted = false
            // Called only after the delay finishes without being cancelled, so the caller learns
            // the highlight has ended.
            model.highlighted?.onFinished?.invoke()
        }
    }

    // Only the background changes. No animation is applied, so the swap between container_2 and
    // transparent is instant.
    val highlightColor = (if (highlighted) AppPlatformTheme.colors.background.container_2 else Color.Transparent)

    Box(
        modifier = modifier.background(highlightColor),
    ) {
        CommentContent(
            model = model,
            modifier = Modifier.padding(16.dp),
        )

        // Deleted comments get no more menu. Blinded ones still get it, because only deleteType is
        // checked here.
        if (model.state.deleteType == null) {
            MoreButton(
                onClick = model.onClickMore,
                modifier = Modifier
                    .padding(top = 12.dp, end = 5.dp)
                    .align(Alignment.TopEnd),
            )
        }

        // Box stacks its children, so the divider is drawn over the bottom edge of the padded
        // content and adds no height of its own.
        Divider(
            modifier = Modifier.align(Alignment.BottomCenter),
            thickness = AppPlatformStroke.width,
            color = AppPlatformTheme.colors.line.primary,
        )
    }
}

/**
 * 본문 컨텐츠 영역<br></br>
 * 이미지 첨부가 있으면 이미지도 함께 노출된다.
 * @param model 댓글 아이템 모델
 * @param modifier
 * @see CommentItem
 */
@Composable
internal fun CommentContent(
    model: CommentItemUiModel,
    modifier: Modifier = Modifier,
) {
    // Order sets priority: deletion, then user block, then creator blind, then clean-bot blind.
    // deleteTypeMessageRes is non-null whenever deleteType is set, so the !! holds.
    val deleteTypeMessageRes = remember(model.state) {
        // Example: if blindByBlock and blindByCleanBot are both true, the user-blocked string
        // wins, because that branch is tested first.
        when {
            model.state.deleteType != null -> model.state.deleteTypeMessageRes!!
            model.state.blindByBlock -> R.string.commentsdk_blind_comment_by_user_blocked
            model.state.blindByCreator -> R.string.commentsdk_blind_comment_by_creator_block
            // When all three blind flags are false and nothing is deleted, this yields null, which
            // later selects the normal body path.
            !model.state.blindByCleanBot -> null
            else -> R.string.commentsdk_blind_comment_by_clean_bot
        }
    }

    val writeDateStr = model.info.date.toDateString()

    // stringResource is composable and can't run inside remember. It is resolved here, and the
    // resulting text is passed as a key to the description below.
    val deleteMessage = deleteTypeMessageRes?.let { stringResource(deleteTypeMessageRes) }

    val replyCount = model.replyButton?.count?.value
    // Example: nickname A, 3 replies, 0 likes and 2 dislikes give "A, <date string>, <body>, 답글
    // 3개, 싫어요 2개". Counts of zero are left out.
    val itemContentDescription = remember(
        model.info.userName,
        model.info.date,
        deleteMessage,
        model.content.body,
        replyCount,
        model.likeButton.count.value,
        model.dislikeButton.count.value,
    ) {
        // If a delete or blind message exists, it is spoken instead of the body, matching what is
        // shown visually.
        var description = "${model.info.userName.nickname}, $writeDateStr, ${deleteMessage ?: model.content.body}"
        // A missing reply button makes replyCount null, which is treated as 0, so no reply segment
        // is added.
        if ((replyCount ?: 0L) > 0L) {
            description += ", 답글 ${replyCount}개"
        }
        if (model.likeButton.count.value > 0L) {
            description += ", 좋아요 ${model.likeButton.count.value}개"
        }
        if (model.dislikeButton.count.value > 0L) {
            description += ", 싫어요 ${model.dislikeButton.count.value}개"
        }
        description
    }

    // mergeDescendants folds the children into this node, and the explicit contentDescription
    // supplies the spoken text for the whole comment.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                contentDescription = itemContentDescription // Accessibility
            },
    ) {
        // 유저 정보
        // Deleted comments show no author row, just as CommentItem hides the more button for them.
        if (model.state.deleteType == null) {
            // The end padding keeps the author row clear of the right edge, where CommentItem
            // places the more button at TopEnd.
            User(
                nickname = model.info.userName.nickname,
                writerId = model.info.userName.writerId,
                date = model.info.date,
                isDeleted = model.state.isDeletedUser,
                showCreatorBadge = model.state.isCreator,
                showPageOwnerBadge = model.state.isPageOwner,
                profileImageUrl = model.info.profileUrl,
                badge = model.info.badgeUiModel,
                fanScore = model.info.fanScore,
                modifier = Modifier.padding(end = 13.dp),
                creatorType = model.info.creatorType,
                enableCreatorIcon = model.enabledProfessionalAuthorBadge,
                enablePageOwnerIcon = model.enabledPageOwnerBadge,
                enableUserHomeLink = model.info.userName.enabledNicknameClick,
                showUserProfile = model.showUserProfileImage,
                onUserClick = model.info.onClickUser,
            )

            Spacer(Modifier.size(8.dp))
        }

        // Type별 컨텐츠
        if (deleteTypeMessageRes != null) {
            // Semantics are cleared because the parent description already contains this message.
            Text(
                text = stringResource(deleteTypeMessageRes),
                modifier = Modifier.clearAndSetSemantics {},
                color = AppPlatformTheme.colors.foreground.secondary,
                style = AppPlatformTheme.typography.bodySm700,
            )
        } else {
            // Semantics are cleared here as well, because the body is already part of the merged
            // description.
            Content(
                body = model.content.body,
                modifier = Modifier.clearAndSetSemantics {},
                showDefaultBestBadge = model.state.isBest,
                showNewBestBadge = model.state.isNewBest,
                showPickBadge = model.state.isPick,
                cutReplyContent = model.content.episode,
                cutThumbnailUrl = model.toonThumbnail?.url?.takeIf {
                    // The takeIf lambda ignores its argument and only checks the feature flag and
                    // reply status. Reply comments never show a cut thumbnail, even when the model
                    // has one.
                    model.enabledCutThumbnail && !model.state.isReplyComment
                },
                onCutThumbnailClick = model.toonThumbnail?.onClick?.takeIf {
                    model.enabledCutThumbnail && !model.state.isReplyComment
                },
                showNeedAppUpdate = model.state.needUpdated,
                onNeedUpdateViewClick = model.onClickNeedUpdate,
            )
        }

        // Reply & Like, Dislike
        val isReplyVisible = remember(model.replyButton, model.state) {
            // Without replyButton there is never a reply button. A deleted comment keeps it only if
            // replies exist. Blocked, creator-blinded and clean-bot-blinded comments hide it.
            val replyButton = model.replyButton
            replyButton != null && when {
                model.state.deleteType != null -> replyButton.count.value > 0L
                model.state.blindByBlock -> false
                model.state.blindByCreator -> false
                model.state.blindByCleanBot -> false
                else -> true
            }
        }

        // The comment must be neither deleted nor blinded in any way. These are the same
        // conditions that lead to the plain true branch for the reply button.
        val reactionDisplayable = remember(model.state) {
            model.state.deleteType == null && !model.state.blindByBlock && !model.state.blindByCreator &&
                !model.state.blindByCleanBot
        }
        // Example: a deleted comment with 2 replies has isReplyVisible true and
        // reactionDisplayable false. The row then holds only the reply button.
        val isReplyRowVisible = isReplyVisible || reactionDisplayable

        // If neither part is visible, the whole row and its 12 dp top padding are dropped.
        if (isReplyRowVisible) {
            Row(
                modifier = Modifier
                    .padding(top = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 답글 버튼
                if (isReplyVisible) {
                    // 작가 답글이 있는 경우만 작가반응 표시
                    val creatorRepliesReaction = model.creatorRepliesReaction.takeIf {
                        // A null reaction model gives isNullOrEmpty true, and not() turns that
                        // into false. So takeIf yields null, and no creator badge is drawn, when
                        // the model, its URLs or the flag are missing, or when the comment is a
                        // reply.
                        it?.imageUrls.isNullOrEmpty().not() &&
                            model.enabledCreatorRepliesReaction &&
                            !model.state.isReplyComment
                    }

                    if (creatorRepliesReaction != null) {
                        // clickable comes before semantics, and the merged node gets the Button
                        // role with a fixed spoken label in place of the images.
                        CreatorReaction(
                            urls = creatorRepliesReaction.imageUrls,
                            modifier = Modifier
                                .padding(end = 3.dp)
                                .clickable(onClick = creatorRepliesReaction.onClick)
                                .semantics(mergeDescendants = true) {
                                    role = Role.Button
                                    contentDescription = "작가 답글"
                                },
                        )
                    }

                    // The !! holds because isReplyVisible is only true when replyButton is non-null.
                    val replyButton = model.replyButton!!
                    // RepliesButton receives the enabled flag as-is, and the button is still shown
                    // when it is false.
                    RepliesButton(
                        count = replyButton.count,
                        onClick = replyButton.onClick,
                        enable = replyButton.enabled,
                    )
                }

                // 좋아요, 싫어요 버튼
                if (reactionDisplayable) {
                    // The weighted spacer takes all remaining row width, so the like and dislike
                    // buttons are pushed to the row's end even when the reply button is absent.
                    Spacer(Modifier.weight(1f))

                    // Unlike the creator reply badge, this one is not checked for empty imageUrls.
                    // Only the feature flag and the reply status gate it.
                    val creatorLikeReaction =
                        model.creatorLikeReaction.takeIf { model.enabledCreatorLikeReaction && !model.state.isReplyComment }

                    if (creatorLikeReaction != null) {
                        CreatorReaction(
                            urls = creatorLikeReaction.imageUrls,
                            modifier = Modifier
                                .padding(end = 5.dp)
                                .clickable(onClick = creatorLikeReaction.onClick)
                                .semantics(mergeDescendants = true) {
                                    role = Role.Button
                                    contentDescription = "작가가 좋아요 함"
                                },
                        )
                    }

                    // The model's checked value is passed as isEnable, and its enabled value
                    // controls only the border.
                    LikeButton(
                        count = model.likeButton.count,
                        isEnable = model.likeButton.checked,
                        onClick = model.likeButton.onClick,
                        modifier = Modifier.padding(end = 6.dp),
                        showBorder = model.likeButton.enabled,
                    )
                    // The mapping matches LikeButton: checked goes to isEnable and enabled goes to
                    // showBorder.
                    DislikeButton(
                        count = model.dislikeButton.count,
                        isEnable = model.dislikeButton.checked,
                        onClick = model.dislikeButton.onClick,
                        modifier = Modifier,
                        showBorder = model.dislikeButton.enabled,
                    )
                }
            }
        }
    }
}

/**
 * A design-time preview of the full item, highlight box and divider included, built from
 * CommentItemUiModel.preview().
 */
@Preview
@Composable
private fun CommentItemPreview() {
    PreviewColumn {
        CommentItem(CommentItemUiModel.preview())
    }
}

/**
 * Previews the content column alone, without the highlight, more button or divider that
 * CommentItem adds.
 */
@Preview
@Composable
private fun CommentContentPreview() {
    PreviewColumn {
        CommentContent(CommentItemUiModel.preview())
    }
}
