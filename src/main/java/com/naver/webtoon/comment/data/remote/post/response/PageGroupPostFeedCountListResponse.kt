/*
 * Wraps the list of page group and feed count pairs.
 */
package com.naver.webtoon.comment.data.remote.post.response

data class PageGroupPostFeedCountListResponse(
    val postFeedCountList: List<PageGroupPostFeedCountBody>,
)
