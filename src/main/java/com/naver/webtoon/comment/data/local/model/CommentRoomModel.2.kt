package com.naver.webtoon.comment.data.local.model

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
 * Inverse of toCommentRoomModel below. A field added to either model has to be mapped in both
 * functions, or a round trip through the database loses it. Raw millis and the reply count are
 * wrapped in WriteDate and ViewCount here.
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
 * Unwraps WriteDate.timeMillis and ViewCount.value back to the plain values CommentRoomModel
 * holds.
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
 * Property names differ between the layers (isBlock/isBlocked,
 * isBlockByCreator/isBlockedByCreator, cleanBot/cleanBotState), so pair them by meaning, not by
 * name, when editing either side.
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

fun FanScoreRoomModel.toFanScoreEntity(): FanScoreEntity =
    FanScoreEntity(
        fanStatus = fanStatus,
        score = score,
    )

fun FanScoreEntity.toFanScoreRoomModel(): FanScoreRoomModel =
    FanScoreRoomModel(
        fanStatus = fanStatus,
        score = score,
    )

/**
 * count is wrapped in ViewCount, as repliesCount is above; toReactionRoomModel unwraps it with
 * value.
 */
fun ReactionRoomModel.toReactionEntity(): ReactionEntity =
    ReactionEntity(
        id = id,
        count = ViewCount(count),
        isReacted = isReacted,
    )

fun ReactionEntity.toReactionRoomModel(): ReactionRoomModel =
    ReactionRoomModel(
        id = id,
        count = count.value,
        isReacted = isReacted,
    )

/**
 * fanScore is optional. A writer without one stays null rather than getting an empty
 * FanScoreEntity.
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
 * Same null rule for fanScore as toWriterEntity.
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
