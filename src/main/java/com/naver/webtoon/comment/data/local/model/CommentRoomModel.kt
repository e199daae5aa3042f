package com.naver.webtoon.comment.data.local.model

import androidx.room.Embedded
import androidx.room.Entity
import com.naver.webtoon.comment.domain.entity.BadgeId
import com.naver.webtoon.comment.domain.entity.CleanBotState
import com.naver.webtoon.comment.domain.entity.CommentDeleteType
import com.naver.webtoon.comment.domain.entity.CommentPinType
import com.naver.webtoon.comment.domain.entity.CreatorType
import com.naver.webtoon.comment.domain.entity.ReactionCreatorEntity

@Entity(
    primaryKeys = ["id"],
)
data class CommentRoomModel(
    val id: String,
    val parentId: String?,
    val pageId: String,
    val pageGroupId: String?,

    @Embedded(prefix = "writer_")
    val writer: WriterRoomModel,

    val createdAt: Long,

    val content: String,

    @Embedded(prefix = "like_")
    val like: ReactionRoomModel,

    @Embedded(prefix = "dislike_")
    val dislike: ReactionRoomModel,

    val creatorLikeReaction: List<ReactionCreatorEntity>?,
    val repliesCount: Long,
    val creatorRepliesReaction: List<ReactionCreatorEntity>?,
    val episodeTitle: String?,

    @Embedded(prefix = "state_")
    val state: CommentStateRoomModel,

    val categoryId: String?,
    val thumbnailUrl: String?,
) {
    /**
     * Columns get the writer_ prefix, so the writer id is stored as writer_id and does not clash
     * with the comment's own id key. The nested fanScore adds a second prefix, giving
     * writer_fanScore_score.
     */
    data class WriterRoomModel(
        val id: String,
        val nickname: String,
        val maskedWriterId: String,
        val isCurrentUser: Boolean,
        val cuid: String,
        val isDeletedUser: Boolean,
        val isCreator: Boolean,
        val isPageOwner: Boolean,
        val creatorType: List<CreatorType>,
        val profileImageUrl: String?,
        val homepageUrl: String?,
        val badgeId: BadgeId?,
        @Embedded(prefix = "fanScore_")
        val fanScore: FanScoreRoomModel?,
    )

    /**
     * Room reads this back as null when both columns are null, so a fan score whose fields are
     * both null does not survive a round trip as an object.
     */
    data class FanScoreRoomModel(
        val fanStatus: String?,
        val score: Double?,
    )

    /**
     * Shared by like and dislike. The parent's field prefixes keep their columns apart, for
     * example like_count and dislike_count.
     */
    data class ReactionRoomModel(
        val id: String,
        val count: Long,
        val isReacted: Boolean,
    )

    data class CommentStateRoomModel(
        val deleteType: CommentDeleteType?,
        val isBlock: Boolean,
        val isBlockByCreator: Boolean,
        val pinType: CommentPinType,
        val pinTypeString: String?,
        val cleanBot: CleanBotState,
        val needUpdated: Boolean,
    )
}
