/*
 * Holds everything one comment row needs to render: author info, body text, like, dislike and
 * reply buttons, moderation and deletion state, and optional creator reactions, thumbnail and
 * highlight. Click handling is passed in as lambdas, so the model carries both data and callbacks.
 * Nested classes group these pieces, and optional parts default to null or false so a caller sets
 * only what applies. State maps its deletion type to a string resource, and preview() builds a
 * randomized sample.
 */
package com.naver.webtoon.comment.presenter.components.comment

import com.naver.webtoon.comment.domain.entity.CommentDeleteType
import com.naver.webtoon.comment.domain.entity.CreatorType
import com.naver.webtoon.comment.domain.entity.ViewCount
import com.naver.webtoon.comment.domain.entity.WriteDate
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.base.preview.PreviewValue
import java.util.UUID
import kotlin.random.Random

/**
 * Function-typed properties take part in the generated equals and hashCode like every other
 * constructor field.
 */
data class CommentItemUiModel(
    val itemKey: String,
    val info: Info,
    val content: Content,
    val likeButton: ReactionButton,
    val dislikeButton: ReactionButton,
    val state: State,
    val creatorLikeReaction: CreatorReaction? = null,
    val creatorRepliesReaction: CreatorReaction? = null,
    val replyButton: ReplyButton? = null,
    val onClickMore: () -> Unit = {},
    val onClickNeedUpdate: (() -> Unit)? = null,
    val toonThumbnail: ToonThumbnail? = null,
    val highlighted: Highlighted? = null,
    val enabledProfessionalAuthorBadge: Boolean = false,
    val enabledPageOwnerBadge: Boolean = false,
    val enabledCreatorRepliesReaction: Boolean = false,
    val enabledCreatorLikeReaction: Boolean = false,
    val enabledCutThumbnail: Boolean = false,
    val showUserProfileImage: Boolean = true,
) {
    // Only userName and date are required; the profile, badge, click handler, creator type and fan
    // score stay null unless supplied.
    data class Info(
        val userName: UserName,
        val date: WriteDate,
        val profileUrl: String? = null,
        val badgeUiModel: BadgeUiModel? = null,
        val onClickUser: (() -> Unit)? = null,
        val creatorType: CreatorType? = null,
        val fanScore: FanScore? = null,
    )

    data class UserName(
        val nickname: String,
        val writerId: String,
        val enabledNicknameClick: Boolean,
    )

    data class Content(
        val body: String,
        val episode: String?,
    )

    // The checked and enabled flags are independent, so a button can show as checked while it is
    // disabled.
    data class ReactionButton(
        val count: ViewCount,
        val checked: Boolean,
        val onClick: () -> Unit,
        val enabled: Boolean = true
    )

    data class ReplyButton(
        val count: ViewCount,
        val onClick: () -> Unit,
        val enabled: Boolean = true
    )

    data class ToonThumbnail(val url: String, val onClick: () -> Unit)

    // With every flag false and deleteType null, State() describes a plain, undeleted, unblinded
    // comment.
    data class State(
        val isBest: Boolean = false,
        val isNewBest: Boolean = false,
        val isPick: Boolean = false,
        val deleteType: CommentDeleteType? = null,
        val blindByBlock: Boolean = false,
        val blindByCleanBot: Boolean = false,
        val blindByCreator: Boolean = false,
        val isDeletedUser: Boolean = false,
        val needUpdated: Boolean = false,
        val isCreator: Boolean = false,
        val isPageOwner: Boolean = false,
        val isMyComment: Boolean = false,
        val isReplyComment: Boolean = false,
    ) {
        /**
         * This property is declared in the class body, so it is computed once at construction and
         * is left out of equals, hashCode and copy parameters. For example, BY_RULE yields
         * commentsdk_delete_comment_by_rule, and a null deleteType yields null, meaning there is
         * no deletion message.
         */
        val deleteTypeMessageRes = when (deleteType) {
            null -> null
            CommentDeleteType.BY_MYSELF -> R.string.commentsdk_delete_comment_by_myself
            CommentDeleteType.BY_CONTENT_PROVIDER -> R.string.commentsdk_delete_comment_by_content_provider
            CommentDeleteType.BY_RULE -> R.string.commentsdk_delete_comment_by_rule
            CommentDeleteType.BY_ETC -> R.string.commentsdk_delete_comment_etc
        }
    }

    data class CreatorReaction(
        val imageUrls: List<String>,
        val onClick: () -> Unit,
    )

    // score is nullable, so a fan score can carry the isTrueFan flag without any number.
    data class FanScore(
        val isTrueFan: Boolean,
        val score: Double?,
    )

    // Carries only the callback to run when the highlight finishes.
    data class Highlighted(
        val onFinished: () -> Unit,
    )

    companion object {
        /**
         * Each call returns a different model, because the key is a fresh random UUID, the date is
         * the current time and several flags are random. Every optional field keeps its default.
         */
        fun preview(): CommentItemUiModel {
            val itemKey = UUID.randomUUID().toString()
            // The third positional argument is enabledNicknameClick.
            val userName = UserName(nickname = "조상님", writerId = "(nv_w***)", true)
            val systemTime = System.currentTimeMillis()
            val date = WriteDate(systemTime)
            val info = Info(
                userName = userName,
                date = date,
            )
            val content = Content(
                body = "선발대입니다. " +
                        "이 작품은 진짜 꼭 보셔야 합니다.  " +
                        "저는 이 작품을 보고 사이다가 뭔지 깨달았어요. 대여권 한 장도 안 쓰고 소장권만 샀습니다. 그래서 지금 다시 정주행 중이에요..",
                episode = "210화 조상님의 회초리는 좀 아픈 법이거든. (5)"
            )
            val likeButton = ReactionButton(
                count = PreviewValue.randomViewCount,
                checked = Random.nextBoolean(),
                onClick = {},
            )
            val dislikeButton = ReactionButton(
                count = PreviewValue.randomViewCount,
                checked = Random.nextBoolean(),
                onClick = {},
            )

            // Only the two best flags are randomized and are drawn independently, so both can be
            // true at once.
            val state = State(
                isBest = Random.nextBoolean(),
                isNewBest = Random.nextBoolean(),
            )
            return CommentItemUiModel(
                itemKey = itemKey,
                info = info,
                content = content,
                likeButton = likeButton,
                dislikeButton = dislikeButton,
                state = state,
            )
        }
    }
}
