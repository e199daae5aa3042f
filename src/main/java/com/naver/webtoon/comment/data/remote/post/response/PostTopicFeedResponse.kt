/*
 * Holds one page of feed posts with their pagination, the post counts and an optional list of
 * interacted page owners, which is null when absent.
 */
package com.naver.webtoon.comment.data.remote.post.response

/**
 * Pin/Top이 없는 단순 활동 피드 응답.
 */
data class PostTopicFeedResponse(
    val postFeeds: List<PostTopicFeedApiModel>,
    val pagination: Pagination,
    val activityCount: ActivityCount,
    val interactedPageOwners: List<InteractedPageOwner>?,
) {
    /**
     * Pairs each post with its writer's nullable subject and two per-entry flags.
     */
    data class PostTopicFeedApiModel(
        val post: PostResponseBody,
        val postWriterMainTitleSubject: String?,
        val pageFollowing: Boolean,
        val isPageOwner: Boolean,
    )

    /**
     * Gives active and total counts, each for all posts and for root posts only.
     */
    data class ActivityCount(
        val activePostCount: Long,
        val activeRootPostCount: Long,
        val totalPostCount: Long,
        val totalRootPostCount: Long,
    )
}
