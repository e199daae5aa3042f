/*
 * Holds the counters for one page id: total and active counts of root posts, posts and reactions,
 * active root post reactions, and a write restriction count.
 */
package com.naver.webtoon.comment.data.remote.post.response

data class PageActivityCounterResponse(
    val pageId: String,
    val totalRootPostCount: Long,
    val totalPostCount: Long,
    val totalReactionCount: Long,
    val activeRootPostCount: Long,
    val activePostCount: Long,
    val activeReactionCount: Long,
    val activeRootPostReactionCount: Long,
    val writePostRestrictionCount: Long,
)
