/*
 * Bundles a comment's deletion, blocking, pin, clean-bot and update flags into one immutable
 * value.
 */
package com.naver.webtoon.comment.domain.entity

data class CommentStateEntity(
    val deleteType: CommentDeleteType?,
    val isBlocked: Boolean,
    val isBlockedByCreator: Boolean,
    val pinType: CommentPinType,
    val pinTypeString: String?,
    val cleanBotState: CleanBotState,
    val needUpdated: Boolean
)
