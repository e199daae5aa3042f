/*
 * Pairs one page group with its post feed count.
 */
package com.naver.webtoon.comment.data.remote.post.response

data class PageGroupPostFeedCountBody(
    val pageGroup: PageGroupResponse,
    val postFeedCount: PostFeedCountResponseBody,
)
