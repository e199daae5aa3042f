/*
 * Wraps a list of per-category counters so they arrive as one object.
 */
package com.naver.webtoon.comment.data.remote.post.response

data class CategoryActivityCounterListResponse(
    val countList: List<CategoryActivityCounterResponse>,
)
