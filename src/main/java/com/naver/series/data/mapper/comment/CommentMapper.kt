/*
 * Builds a domain Comment from a comment post response and an optional item that carries the title
 * and volume name. Identity, author and time fields are copied from the post as they are, while
 * pin, reply and reaction fields are turned into flags and counts.
 */
package com.naver.series.data.mapper.comment

import com.naver.series.core.architecture.mapper.MapperPair
import com.naver.series.data.model.network.comment.PostContentsVolumesNamesResponse
import com.naver.series.domain.model.comment.Comment
import com.naver.series.domain.model.comment.CommentTicket
import com.naver.webtoon.comment.data.remote.post.response.PostResponseBody
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 댓글 목록 아이템에서 [Comment]으로 매핑하는 매퍼.
 */
@Singleton
class CommentMapper @Inject constructor() : MapperPair<PostContentsVolumesNamesResponse.Item?, PostResponseBody, Comment> {

    /**
     * Everything except contentsTitle and displayVolumeName comes from source. A null body becomes
     * an empty string, and the service type is resolved from serviceTicketId through
     * CommentTicket.toServiceType.
     */
    override fun map(
        commentTitleVolumeNameResponse: PostContentsVolumesNamesResponse.Item?,
        source: PostResponseBody,
    ): Comment {
        // Takes the first reaction whose id is post_like, and both counts are read from its
        // emotions. For example, a post with no post_like reaction, or one with no dislike
        // emotion, gets 0 for the missing count.
        val likesEmotion = source.reactions.find { it.reactionId == "post_like" }

        return with(source) {
            // Both PAGE_TOP and TOPIC_TOP count as pinned, and only commentDepth 2 marks a reply.
            // A null title item leaves contentsTitle and displayVolumeName as empty strings.
            Comment(
                id = id,
                parentId = parentId,
                pageId = pageId,
                serviceType = CommentTicket.toServiceType(source.serviceTicketId),
                userNickname = createdBy.name,
                maskedUserId = createdBy.maskedUserId,
                createdAt = createdAt,
                body = body ?: "",
                isBestComment = pinType == "PAGE_TOP" || pinType == "TOPIC_TOP",
                replyCount = activeChildPostCount,
                likeCount = likesEmotion?.emotions?.find { it.emotionId == "like" }?.count ?: 0,
                dislikeCount = likesEmotion?.emotions?.find { it.emotionId == "dislike" }?.count ?: 0,
                isReply = commentDepth == 2,
                contentsTitle = commentTitleVolumeNameResponse?.contentsTitle ?: "",
                displayVolumeName = commentTitleVolumeNameResponse?.displayVolumeName ?: "",
            )
        }
    }

    companion object
}
