package com.naver.webtoon.comment.data.remote.post.response

import com.naver.webtoon.comment.data.remote.page.response.PageResponseBody

/**
 * 공통 정보 + Pin + Top 응답.
 */
data class PostTopsResponse(
    val page: PageResponseBody,
    val isPageOwner: Boolean,
    val interactedPageOwners: List<InteractedPageOwner>,
    val pins: List<PostResponseBody>?,
    val tops: List<PostResponseBody>,
)
