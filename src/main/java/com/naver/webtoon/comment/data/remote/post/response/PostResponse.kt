/*
 * Pairs a post with its page, a page-owner flag and the interacted page owners.
 */
package com.naver.webtoon.comment.data.remote.post.response

import com.naver.webtoon.comment.data.remote.page.response.PageResponseBody

data class PostResponse(
    val isPageOwner: Boolean,
    val interactedPageOwners: List<InteractedPageOwner>,
    val post: PostResponseBody,
    val page: PageResponseBody,
)
