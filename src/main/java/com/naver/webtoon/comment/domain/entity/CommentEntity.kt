/*
 * Immutable comment model bundling the writer, reactions, reply count and moderation state, with
 * nullable fields for data that may be absent.
 */
package com.naver.webtoon.comment.domain.entity

data class CommentEntity(
    val commentId: String,
    val parentId: String?,
    val pageId: String,
    val pageGroupId: String? = null,
    val writer: WriterEntity,
    val createdAt: WriteDate,
    val content: String,
    val likeReaction: ReactionEntity,
    val dislikeReaction: ReactionEntity,
    val creatorLikeReaction: List<ReactionCreatorEntity>?,
    val repliesCount: ViewCount,
    val creatorRepliesReaction: List<ReactionCreatorEntity>?,
    val episodeTitle: String?,
    val state: CommentStateEntity,
    val useCleanBot: Boolean = false,
    val categoryId: String?,
    val thumbnailUrl: String?,
) {
    /**
     * True only when clean-bot use is on and the state is BLIND, so a BLIND state with useCleanBot
     * false still reads false.
     */
    val isBlindedByCleanBot: Boolean
        get() = useCleanBot && state.cleanBotState == CleanBotState.BLIND
}
