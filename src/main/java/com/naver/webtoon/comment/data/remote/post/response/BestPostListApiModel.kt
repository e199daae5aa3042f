/*
 * Bundles the top posts, an owner flag and activity counts into one immutable value.
 */
package com.naver.webtoon.comment.data.remote.post.response

data class BestPostListApiModel(
    val isPageGroupOwner: Boolean,
    val tops: List<PostResponseBody>,
    val activityCount: ActivityCountApiModel,
) {
    /**
     * Holds four Int counts and, as a data class, compares by value.
     */
    data class ActivityCountApiModel(
        val activePostCount: Int,
        val activeRootPostCount: Int,
        val totalPostCount: Int,
        val totalRootPostCount: Int,
    )
}
