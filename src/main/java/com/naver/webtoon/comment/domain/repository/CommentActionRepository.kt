/*
 * Declares the suspend operations that act on or look up a single comment: like and dislike,
 * posting and deleting, blocking users, picking comments and reading report info. Every method
 * takes a serviceTicketId first and returns a ServiceResult, and only postComment and
 * getUmonReportInfo carry back a value other than Unit.
 */
package com.naver.webtoon.comment.domain.repository

import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.entity.UmonReportInfo

interface CommentActionRepository {

    /**
     * isOn selects between turning the like on and off; the two creator arguments are nullable and
     * may be left out.
     */
    suspend fun like(
        serviceTicketId: String,
        isOn: Boolean,
        pageId: String,
        postId: String,
        creatorCuid: String?,
        creatorProfileImageUrl: String?
    ): ServiceResult<Unit>

    /**
     * Same on/off shape as like, but with no creator arguments.
     */
    suspend fun dislike(
        serviceTicketId: String,
        isOn: Boolean,
        pageId: String,
        postId: String
    ): ServiceResult<Unit>

    /**
     * pageId, pageGroupId and categoryId are all nullable here, while postId is required;
     * isReplyComment is passed alongside it.
     */
    suspend fun deleteComment(
        serviceTicketId: String,
        pageId: String?,
        pageGroupId: String?,
        categoryId: String?,
        postId: String,
        isReplyComment: Boolean
    ): ServiceResult<Unit>

    /**
     * pageId and pageGroupId are nullable; a comment belongs to one of them.
     */
    suspend fun postComment(
        serviceTicketId: String,
        pageId: String?,
        pageGroupId: String?,
        content: String,
        parentId: String?,
        categoryId: String?,
        toonThumbnailUrl: String?,
        skipCleanBotWarn: Boolean
    ): ServiceResult<CommentEntity>

    suspend fun blockPost(serviceTicketId: String, cuid: String): ServiceResult<Unit>

    /**
     * Unlike blockPost, this block and its unblock counterpart are scoped by a pageGroupId and a
     * postId as well as the cuid.
     */
    suspend fun blockUserByCreator(
        serviceTicketId: String,
        pageGroupId: String,
        cuid: String,
        postId: String
    ): ServiceResult<Unit>

    suspend fun unblockPost(serviceTicketId: String, cuid: String): ServiceResult<Unit>

    suspend fun unblockUserByCreator(
        serviceTicketId: String,
        pageGroupId: String,
        cuid: String,
        postId: String
    ): ServiceResult<Unit>

    /**
     * pickComment and unPickComment take identical arguments, and both require a non-null pageId.
     */
    suspend fun pickComment(
        serviceTicketId: String,
        pageId: String,
        postId: String
    ): ServiceResult<Unit>

    suspend fun unPickComment(
        serviceTicketId: String,
        pageId: String,
        postId: String
    ): ServiceResult<Unit>

    suspend fun getUmonReportInfo(
        serviceTicketId: String,
        postId: String,
    ): ServiceResult<UmonReportInfo>
}
