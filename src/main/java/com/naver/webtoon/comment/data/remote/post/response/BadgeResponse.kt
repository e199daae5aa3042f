/*
 * Holds one badge as immutable values, with its award time stored as a Long.
 */
package com.naver.webtoon.comment.data.remote.post.response

data class BadgeResponse(
    val groupId: String,
    val id: String,
    val grantId: String,
    val awardedAt: Long,
)
