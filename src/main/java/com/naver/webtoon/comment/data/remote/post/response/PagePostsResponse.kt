/*
 * Carries one page's posts together with an owner flag, the owners who interacted, several post
 * counts, pinned and top lists and paging data.
 */
package com.naver.webtoon.comment.data.remote.post.response

import com.naver.webtoon.comment.data.remote.page.response.PageResponseBody

/**
 * All counts, pins, tops and pagination are nullable, so readers must handle their absence; posts
 * and interactedPageOwners are always non-null lists.
 */
data class PagePostsResponse(
    val page: PageResponseBody,
    val isPageOwner: Boolean,
    val interactedPageOwners: List<InteractedPageOwner>,
    val rootPostCount: Long?,
    val activeRootPostCount: Long?,
    val postCount: Long?,
    val activePostCount: Long?,
    val childPostCount: Long?,
    val activeChildPostCount: Long?,
    val pins: List<PostResponseBody>?,
    val tops: List<PostResponseBody>?,
    val posts: List<PostResponseBody>,
    val pagination: Pagination?,
)
