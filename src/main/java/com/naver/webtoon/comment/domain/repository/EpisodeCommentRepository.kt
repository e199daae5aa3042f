/*
 * Supplies comments and counts for one page. The count and the picked comments are plain Flows,
 * and the full, best and fan lists come as Paging flows.
 */
package com.naver.webtoon.comment.domain.repository

import androidx.paging.PagingData
import com.naver.webtoon.comment.domain.entity.CommentEntity
import kotlinx.coroutines.flow.Flow

interface EpisodeCommentRepository {

    /**
     * The count is nullable and takes no serviceTicketId; refreshCommentCount is the suspend call
     * that takes one.
     */
    fun getCommentCount(pageId: String, categoryId: String?): Flow<Long?>

    fun getCommentPagingSource(
        serviceTicketId: String,
        pageId: String,
        categoryId: String?,
        enabledPickComment: Boolean
    ): Flow<PagingData<CommentEntity>>

    fun getPickCommentsFlow(pageId: String): Flow<List<CommentEntity>>

    suspend fun refreshCommentCount(
        serviceTicketId: String,
        pageId: String,
        categoryId: String?
    ): ServiceResult<Unit>

    /**
     * GetBestCommentPagingUseCase calls this only when pageGroupId is null or blank, and passes
     * the page's categoryId and enabledPickComment through.
     */
    fun getBestCommentsPaging(
        serviceTicketId: String,
        pageId: String,
        categoryId: String?,
        enabledPickComment: Boolean
    ): Flow<PagingData<CommentEntity>>

    fun getFanCommentsPaging(
        serviceTicketId: String,
        pageId: String,
        categoryId: String?
    ): Flow<PagingData<CommentEntity>>
}
