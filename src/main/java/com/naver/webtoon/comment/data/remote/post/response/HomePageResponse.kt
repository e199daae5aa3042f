/*
 * Holds a page id, status and follow flag; only the page URL may be null.
 */
package com.naver.webtoon.comment.data.remote.post.response

data class HomePageResponse(
    val pageId: String,
    val pageUrl: String?,
    val status: String,
    val pageFollowing: Boolean,
)
