/*
 * Holds one post as a plain immutable value, with nested types for its body format, extension,
 * reactions and restriction flags. Nullable properties may be absent, and every list except
 * categoryIds is non-null, so callers can iterate reactions or extraList without a null check.
 */
package com.naver.webtoon.comment.data.remote.post.response

/**
 * Child-post totals come in four separate counts: all, active, page-owner, and active page-owner.
 */
data class PostResponseBody(
    val serviceTicketId: String,
    val id: String,
    val pageId: String,
    val pageGroupId: String?,
    val pageName: String?,
    val pageUrl: String,
    val parentId: String?,
    val rootId: String?,
    val cursor: String?,
    val isOwner: Boolean,
    val isOwnerAccount: Boolean,
    val isTop: Boolean,
    val isRecentTop: Boolean,
    val isPinned: Boolean,
    val pinType: String?,
    val depth: Int,
    val commentDepth: Int,
    val creationType: String,
    val status: String,
    val title: String?,
    val body: String?,
    val bodyFormat: PostBodyFormat,
    val settings: PostSetting,
    val sectionGroup: SectionGroupResponse,
    val reactions: List<ReactionResponse>,
    val extraList: List<CreatorExtra>,
    val createdBy: PublisherResponse,
    val createdAt: Long,
    val updatedAt: Long,
    val childPostCount: Int,
    val activeChildPostCount: Int,
    val pageOwnerChildPostCount: Int,
    val activePageOwnerChildPostCount: Int,
    val pageOwnerChildPostWriters: List<String>,
    val categoryIds: List<String>?,
    val extension: PostExtension?,
    val pageExtension: PageExtension?,
) {
    data class PostBodyFormat(
        val type: String,
        val version: String?,
    )

    data class PostExtension(
        val cutThumbnailUrl: String?,
    )

    /**
     * Groups the per-emotion tallies for a single contentId.
     */
    data class ReactionResponse(
        val reactionId: String,
        val contentId: String,
        val emotions: List<Emotion>,
    ) {
        /**
         * The count and the reacted flag sit side by side for each emotion, and pageOwnerReactors
         * is a list of its own.
         */
        data class Emotion(
            val emotionId: String,
            val count: Int,
            val pageOwnerReactors: List<String>,
            val reacted: Boolean,
        )
    }

    data class Restriction(
        val isWritePostRestricted: Boolean,
        val isBlindPostRestricted: Boolean,
    )
}
