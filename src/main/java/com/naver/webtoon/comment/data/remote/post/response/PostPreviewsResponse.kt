/*
 * Carries a page, an owner flag, posts and interacted owners; unlike PagePostsResponse it has no
 * counts, pins, tops or pagination.
 */
package com.naver.webtoon.comment.data.remote.post.response

import com.naver.webtoon.comment.data.remote.page.response.PageResponseBody

data class PostPreviewsResponse(
    val page: PageResponseBody,
    val isPageOwner: Boolean,
    val posts: List<PostResponseBody>,
    val interactedPageOwners: List<InteractedPageOwner>,
)
