/*
 * Holds one comment's ids, writer nickname and viewer flags, plus optional creator-set flags in a
 * nested type.
 */
package com.naver.webtoon.comment.manager

data class Comment(
    val commentId: String,
    val parentCommentId: String?,
    val writerNickname: String,
    val isOwner: Boolean,
    val isBlockedUser: Boolean,
    val isReply: Boolean,
    val byCreator: ByCreator?,
) {
    data class ByCreator(
        val blockedUserByCreator: Boolean,
        val isPick: Boolean,
    )
}
