package com.naver.webtoon.comment.data.remote.post.response

/**
 * Post 목록과 카운트 정보를 포함하는 응답입니다.
 */
data class PostsResponse(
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
