/*
 * Describes one reaction by id; when omitted, count starts at zero and isReacted at false.
 */
package com.naver.webtoon.comment.domain.entity

data class ReactionEntity(
    val id: String,
    val count: ViewCount = ViewCount(0L),
    val isReacted: Boolean = false,
) {
    companion object
}
