/*
 * Bundles posts, interacted page owners, active comment count and pagination together.
 */
package com.naver.webtoon.comment.data.remote.post.response

data class MyPostsResponse(
    val posts: List<PostResponseBody>,
    val interactedPageOwners: List<InteractedPageOwner>,
    val activeCommentCount: Int,
    val pagination: Pagination,
)
