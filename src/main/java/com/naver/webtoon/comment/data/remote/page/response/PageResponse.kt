/*
 * Holds a fetched page and whether the caller owns or follows it.
 */
package com.naver.webtoon.comment.data.remote.page.response

data class PageResponse(
    val isPageOwner: Boolean,
    val isFollowing: Boolean,
    val page: PageResponseBody,
)
