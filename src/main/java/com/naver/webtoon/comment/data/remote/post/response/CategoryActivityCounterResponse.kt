/*
 * Holds per page and category post counts, both total and active, as Long values.
 */
package com.naver.webtoon.comment.data.remote.post.response

data class CategoryActivityCounterResponse(
    val pageId: String,
    val categoryId: String,
    val totalRootPostCount: Long,
    val totalPostCount: Long,
    val activeRootPostCount: Long,
    val activePostCount: Long,
)
