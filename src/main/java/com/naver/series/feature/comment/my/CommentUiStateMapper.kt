/*
 * Builds a CommentUiState from a domain Comment plus three values the comment does not carry: the
 * server time, whether it is deleted, and whether the service-type prefix is shown. Most fields
 * are copied across unchanged.
 */
package com.naver.series.feature.comment.my

import com.naver.series.core.architecture.mapper.MapperQuadruple
import com.naver.series.domain.model.comment.Comment

import javax.inject.Singleton

@Singleton
class CommentUiStateMapper : MapperQuadruple<Long, Boolean, Boolean, Comment, CommentUiState> {
    override fun map(
        serverTime: Long,
        isDeleted: Boolean,
        isServiceTypePrefixVisible: Boolean,
        source: Comment
    ): CommentUiState {
        return CommentUiState(
            id = source.id,
            parentId = source.parentId,
            pageId = source.pageId,
            serviceType = source.serviceType,
            userNickname = source.userNickname,
            maskedUserId = source.maskedUserId,
            serverTime = serverTime,
            createTime = source.createdAt,
            body = source.body,
            likeCount = source.likeCount,
            dislikeCount = source.dislikeCount,
            isReply = source.isReply,
            hasReply = source.replyCount > 0,
            replyCount = source.replyCount,
            isBestComment = source.isBestComment,
            contentsTitle = source.contentsTitle ?: "",
            displayVolumeName = source.displayVolumeName ?: "",
            isDeleted = isDeleted,
            contentsNo = source.contentsNo,
            volumeNo = source.volumeNo,
            isServiceTypePrefixVisible = isServiceTypePrefixVisible
        )
    }
}
