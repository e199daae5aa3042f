/*
 * Covers a whole work keyed by pageGroupId: a nullable count Flow, a suspend count refresh, and
 * paged lists of all comments and of best comments.
 */
package com.naver.webtoon.comment.domain.repository

import androidx.paging.PagingData
import com.naver.webtoon.comment.domain.entity.CommentEntity
import kotlinx.coroutines.flow.Flow

interface WorksAllCommentRepository {

    fun getCommentCount(pageGroupId: String): Flow<Long?>

    fun getAllCommentPagingSource(
        serviceTicketId: String,
        pageGroupId: String,
    ): Flow<PagingData<CommentEntity>>

    suspend fun refreshCommentCount(
        serviceTicketId: String,
        pageGroupId: String,
    ): ServiceResult<Unit>

    /**
     * GetBestCommentPagingUseCase chooses this whenever pageGroupId is not null or blank; no
     * categoryId or enabledPickComment is passed.
     */
    fun getAllBestCommentsPaging(
        serviceTicketId: String,
        pageGroupId: String,
    ): Flow<PagingData<CommentEntity>>
}
