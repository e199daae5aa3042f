/*
 * Stores comments as Room rows and converts between that row shape and the domain CommentEntity in
 * both directions. CommentRoomModel is the row, and its writer, like, dislike and state parts are
 * flattened into columns through prefixed @Embedded fields, with the writer's fan score nested one
 * level deeper. Each small extension maps one part, and the two comment-level converters call them
 * so a comment round-trips field by field. Wrapped domain values such as WriteDate and ViewCount
 * become raw Long columns on the way in and are wrapped again on the way out.
 */
package com.naver.webtoon.comment.data.local.model

import androidx.room.Embedded
import androidx.room.Entity
import com.naver.webtoon.comment.domain.entity.BadgeId
import com.naver.webtoon.comment.domain.entity.CleanBotState
import com.naver.webtoon.comment.domain.entity.CommentDeleteType
import com.naver.webtoon.comment.domain.entity.CommentPinType
import com.naver.webtoon.comment.domain.entity.CreatorType
import com.naver.webtoon.comment.domain.entity.ReactionCreatorEntity
import com.naver.webtoon.comment.data.local.model.CommentRoomModel.CommentStateRoomModel
import com.naver.webtoon.comment.data.local.model.CommentRoomModel.FanScoreRoomModel
import com.naver.webtoon.comment.data.local.model.CommentRoomModel.ReactionRoomModel
import com.naver.webtoon.comment.data.local.model.CommentRoomModel.WriterRoomModel
import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.entity.CommentStateEntity
import com.naver.webtoon.comment.domain.entity.FanScoreEntity
import com.naver.webtoon.comment.domain.entity.ReactionEntity
import com.naver.webtoon.comment.domain.entity.ViewCount
import com.naver.webtoon.comment.domain.entity.WriteDate
import com.naver.webtoon.comment.domain.entity.WriterEntity

/**
 * The comment id alone is the key, so two comments with the same id share one row whatever their
 * pageId or parentId.
 */
@Entity(
    primaryKeys = ["id"],
)
/**
 * Like and dislike share ReactionRoomModel, so only their prefixes keep their columns apart, for
 * example like_count and dislike_count; nested prefixes join, so the fan score column becomes
 * writer_fanScore_score.
 */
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
     * Because fanScore is a nullable embedded object, Room reads it back as null when all of its
     * columns are null.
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
     * Both fields are nullable, so a fan score with a null fanStatus and a null score is stored
     * the same way as no fan score and reads back as null.
     */
    data class FanScoreRoomModel(
        val fanStatus: String?,
        val score: Double?,
    )

    /**
     * count holds the raw Long taken out of the domain ViewCount.
     */
    data class ReactionRoomModel(
        val id: String,
        val count: Long,
        val isReacted: Boolean,
    )

    /**
     * Several names differ from CommentStateEntity (isBlock against isBlocked, cleanBot against
     * cleanBotState), so renaming a field here renames a state_ column instead of matching the
     * domain name.
     */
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

/**
 * The createdAt millis are wrapped in WriteDate and repliesCount in ViewCount, while the creator
 * reaction lists pass through as the same references.
 */
fun CommentRoomModel.toCommentEntity(): CommentEntity =
    CommentEntity(
        commentId = id,
        parentId = parentId,
        pageId = pageId,
        pageGroupId = pageGroupId,
        writer = writer.toWriterEntity(),
        createdAt = WriteDate(createdAt),
        content = content,
        likeReaction = like.toReactionEntity(),
        dislikeReaction = dislike.toReactionEntity(),
        creatorLikeReaction = creatorLikeReaction,
        repliesCount = ViewCount(repliesCount),
        creatorRepliesReaction = creatorRepliesReaction,
        episodeTitle = episodeTitle,
        state = state.toCommentStateEntity(),
        categoryId = categoryId,
        thumbnailUrl = thumbnailUrl,
    )

/**
 * Inverse of toCommentEntity: it unwraps createdAt.timeMillis and repliesCount.value, so the two
 * converters together keep every field.
 */
fun CommentEntity.toCommentRoomModel(): CommentRoomModel =
    CommentRoomModel(
        id = commentId,
        parentId = parentId,
        pageId = pageId,
        pageGroupId = pageGroupId,
        writer = writer.toWriterRoomModel(),
        createdAt = createdAt.timeMillis,
        content = content,
        like = likeReaction.toReactionRoomModel(),
        dislike = dislikeReaction.toReactionRoomModel(),
        creatorLikeReaction = creatorLikeReaction,
        repliesCount = repliesCount.value,
        creatorRepliesReaction = creatorRepliesReaction,
        episodeTitle = episodeTitle,
        state = state.toCommentStateRoomModel(),
        categoryId = categoryId,
        thumbnailUrl = thumbnailUrl,
    )

/**
 * Maps each state field to its differently named domain field, and copies the values unchanged.
 */
fun CommentStateRoomModel.toCommentStateEntity(): CommentStateEntity =
    CommentStateEntity(
        deleteType = deleteType,
        isBlocked = isBlock,
        isBlockedByCreator = isBlockByCreator,
        pinType = pinType,
        pinTypeString = pinTypeString,
        cleanBotState = cleanBot,
        needUpdated = needUpdated,
    )

/**
 * Field-for-field inverse of toCommentStateEntity.
 */
fun CommentStateEntity.toCommentStateRoomModel(): CommentStateRoomModel =
    CommentStateRoomModel(
        deleteType = deleteType,
        isBlock = isBlocked,
        isBlockByCreator = isBlockedByCreator,
        pinType = pinType,
        pinTypeString = pinTypeString,
        cleanBot = cleanBotState,
        needUpdated = needUpdated,
    )

/**
 * Copies both nullable fields as they are.
 */
fun FanScoreRoomModel.toFanScoreEntity(): FanScoreEntity =
    FanScoreEntity(
        fanStatus = fanStatus,
        score = score,
    )

/**
 * Inverse of toFanScoreEntity.
 */
fun FanScoreEntity.toFanScoreRoomModel(): FanScoreRoomModel =
    FanScoreRoomModel(
        fanStatus = fanStatus,
        score = score,
    )

/**
 * Wraps the stored count, so a row with count 12 yields ViewCount(12).
 */
fun ReactionRoomModel.toReactionEntity(): ReactionEntity =
    ReactionEntity(
        id = id,
        count = ViewCount(count),
        isReacted = isReacted,
    )

/**
 * Unwraps count.value, so ViewCount(12) is stored as 12.
 */
fun ReactionEntity.toReactionRoomModel(): ReactionRoomModel =
    ReactionRoomModel(
        id = id,
        count = count.value,
        isReacted = isReacted,
    )

/**
 * A null fanScore stays null, and the fan score converter runs only when one is present.
 */
fun WriterRoomModel.toWriterEntity(): WriterEntity =
    WriterEntity(
        id = id,
        nickname = nickname,
        maskedWriterId = maskedWriterId,
        isCurrentUser = isCurrentUser,
        cuid = cuid,
        isDeletedUser = isDeletedUser,
        isCreator = isCreator,
        isPageOwner = isPageOwner,
        creatorType = creatorType,
        profileImageUrl = profileImageUrl,
        homepageUrl = homepageUrl,
        badgeId = badgeId,
        fanScore = fanScore?.toFanScoreEntity(),
    )

/**
 * Mirrors toWriterEntity, including the null-preserving fanScore mapping.
 */
fun WriterEntity.toWriterRoomModel(): WriterRoomModel =
    WriterRoomModel(
        id = id,
        nickname = nickname,
        maskedWriterId = maskedWriterId,
        isCurrentUser = isCurrentUser,
        cuid = cuid,
        isDeletedUser = isDeletedUser,
        isCreator = isCreator,
        isPageOwner = isPageOwner,
        creatorType = creatorType,
        profileImageUrl = profileImageUrl,
        homepageUrl = homepageUrl,
        badgeId = badgeId,
        fanScore = fanScore?.toFanScoreRoomModel(),
    )
