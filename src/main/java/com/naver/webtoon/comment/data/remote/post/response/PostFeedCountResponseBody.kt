/*
 * Holds total and active counts for root posts and all posts, each a non-null Long.
 */
package com.naver.webtoon.comment.data.remote.post.response

data class PostFeedCountResponseBody(
    val totalRootPostCount: Long,
    val totalPostCount: Long,
    val activeRootPostCount: Long,
    val activePostCount: Long,
)
