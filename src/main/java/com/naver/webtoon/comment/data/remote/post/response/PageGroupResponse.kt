/*
 * Holds only a page group's id, as a non-null string.
 */
package com.naver.webtoon.comment.data.remote.post.response

data class PageGroupResponse(
    val id: String,
)
