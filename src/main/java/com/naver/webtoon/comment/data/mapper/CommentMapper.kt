/*
 * Turns comment-post responses from the remote API into domain CommentEntity objects. List and
 * single responses both funnel into PostResponseBody.toCommentEntity, and each passes along its
 * response's interacted page owners so that creator reactions can be matched to those owners'
 * profile images. Publishers become WriterEntity through toWriter, which takes its creator types
 * from toCreatorType. The functions keep no state, so they can be called in any order.
 */
package com.naver.webtoon.comment.data.mapper

import com.naver.webtoon.comment.data.remote.post.response.InteractedPageOwner
import com.naver.webtoon.comment.data.remote.post.response.PostResponse
import com.naver.webtoon.comment.data.remote.post.response.PostResponseBody
import com.naver.webtoon.comment.data.remote.post.response.PostsResponse
import com.naver.webtoon.comment.data.remote.post.response.ProfileImageResponse
import com.naver.webtoon.comment.data.remote.post.response.PublisherResponse
import com.naver.webtoon.comment.domain.entity.BadgeId
import com.naver.webtoon.comment.domain.entity.CleanBotState
import com.naver.webtoon.comment.domain.entity.CommentDeleteType
import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.entity.CommentPinType
import com.naver.webtoon.comment.domain.entity.CommentStateEntity
import com.naver.webtoon.comment.domain.entity.FanScoreEntity
import com.naver.webtoon.comment.domain.entity.ReactionCreatorEntity
import com.naver.webtoon.comment.domain.entity.ReactionEntity
import com.naver.webtoon.comment.domain.entity.ViewCount
import com.naver.webtoon.comment.domain.entity.WriteDate
import com.naver.webtoon.comment.domain.entity.WriterEntity

/**
 * The posts are paired with the response's own owners, and the episode name map stays empty, so
 * every episodeTitle here is null.
 */
fun PostsResponse.toCommentEntities() = posts.toCommentEntities(interactedPageOwners)

fun PostResponse.toCommentEntity(episodeTitle: String? = null): CommentEntity {
    return post.toCommentEntity(episodeTitle, interactedPageOwners)
}

fun PostResponseBody.toCommentEntity(
    episodeTitle: String? = null,
    interactedPageOwners: List<InteractedPageOwner> = emptyList()
): CommentEntity {
    // Owners whose status is "END" are dropped, so their cuids match nothing and they add no
    // creator reaction entries.
    val interactedPageOwner = interactedPageOwners.filterNot { it.status == "END" }
    // Only the "post_like" reaction is read; if it is absent, both reactions fall back to an
    // entity built from the id alone, and creatorLikeReaction becomes null.
    val like = reactions.firstOrNull { it.reactionId == "post_like" }
    // A parentId equal to the post's own id becomes null; a null body becomes "". Each reactor
    // cuid is looked up among the active owners, so a cuid with no match is skipped and a cuid
    // with two matching owners yields two entries.
    return CommentEntity(
        commentId = id,
        parentId = parentId.takeIf { it != id },
        pageId = pageId,
        pageGroupId = pageGroupId,
        writer = createdBy.toWriter(isOwner = isOwner),
        createdAt = WriteDate(createdAt),
        content = body ?: "",
        likeReaction = like?.emotions
            ?.firstOrNull { it.emotionId == "like" }
            ?.toReaction() ?: ReactionEntity("like"),
        dislikeReaction = like?.emotions
            ?.firstOrNull { it.emotionId == "dislike" }
            ?.toReaction() ?: ReactionEntity("dislike"),
        creatorLikeReaction = like?.emotions
            ?.firstOrNull { it.emotionId == "like" }
            ?.pageOwnerReactors?.flatMap { cuid -> interactedPageOwner.filter { it.cuid == cuid }.map { ReactionCreatorEntity(it.cuid, it.profileImage.getImageUrl()) } },
        repliesCount = ViewCount(activeChildPostCount.toLong()),
        creatorRepliesReaction = pageOwnerChildPostWriters.flatMap { cuid -> interactedPageOwner.filter { it.cuid == cuid }.map { ReactionCreatorEntity(it.cuid, it.profileImage.getImageUrl()) } },
        episodeTitle = episodeTitle,
        state = CommentStateEntity(
            deleteType = if (status == "DELETE") {
                // The delete type is read only when status is "DELETE", and its key is compared
                // upper-cased, whereas CLEANBOT_STATUS below must match exactly. A CLEANBOT_STATUS
                // value outside the enum names makes valueOf throw, and a missing key gives
                // SERVICE.
                extraList.firstOrNull { it.key.uppercase() == "DELETE_TYPE" }?.value
                    ?.let { CommentDeleteType.fromMapping(it) }
            } else {
                null
            },
            isBlocked = createdBy.restriction.isBlindPostRestricted,
            isBlockedByCreator = createdBy.restriction.isWritePostRestricted,
            pinType = CommentPinType.fromPinType(pinType),
            pinTypeString = pinType,
            cleanBotState = extraList.firstOrNull { it.key == "CLEANBOT_STATUS" }?.value?.let { CleanBotState.valueOf(it) } ?: CleanBotState.SERVICE,
            needUpdated = bodyFormat.type != "PLAIN" && bodyFormat.type.isNotBlank(),
        ),
        categoryId = categoryIds?.first(),
        thumbnailUrl = extension?.cutThumbnailUrl
    )
}

fun List<PostResponseBody>.toCommentEntities(
    interactedPageOwners: List<InteractedPageOwner> = emptyList(),
    episodeNameMap: Map<Int, String?> = emptyMap()
): List<CommentEntity> {
    return map { comment ->
        val episodeName = runCatching { episodeNameMap[comment.pageExtension?.volumeNo] }.getOrNull()
        comment.toCommentEntity(
            episodeTitle = episodeName,
            interactedPageOwners = interactedPageOwners
        )
    }
}

/**
 * The domain and path are joined with no separator, so "d" and "/p.png" give "d/p.png".
 */
private fun ProfileImageResponse.getImageUrl() = "$shareDomain$path"

/**
 * The response count is widened to Long for ViewCount.
 */
fun PostResponseBody.ReactionResponse.Emotion.toReaction() = ReactionEntity(
    id = emotionId,
    count = ViewCount(count.toLong()),
    isReacted = reacted
)

/**
 * The homepage URL is kept only while the homepage status is "SERVICE". A publisher with status
 * "END" is marked deleted, and a missing fan score stays null.
 */
fun PublisherResponse.toWriter(isOwner: Boolean) = WriterEntity(
    id = id,
    nickname = name,
    maskedWriterId = maskedUserId,
    isCurrentUser = isOwner,
    cuid = cuid,
    isDeletedUser = status == "END",
    isCreator = isCreator,
    isPageOwner = isPageOwner,
    creatorType = extraList.toCreatorType(),
    profileImageUrl = profileImage.getImageUrl(),
    homepageUrl = homePage.pageUrl.takeIf { homePage.status == "SERVICE" },
    // the known badge with the highest ordinal wins
    badgeId = badgeList.map { BadgeId.fromValue(it.id) }
        .filter { it != BadgeId.UNKNOWN }
        .maxByOrNull { it.ordinal },
    fanScore = fanScore?.let { FanScoreEntity(it.fanStatus, it.score) }
)
