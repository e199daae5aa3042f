/*
 * Wraps a list of per-page activity counters in one value.
 */
package com.naver.webtoon.comment.data.remote.post.response

data class PageActivityCounterListResponse(
    val countList: List<PageActivityCounterResponse>,
)
