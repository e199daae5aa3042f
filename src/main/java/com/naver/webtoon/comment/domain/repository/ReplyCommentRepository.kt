/*
 * Serves one comment's reply thread: the parent comment and its reply count as Flows, and a paged
 * reply list.
 */
package com.naver.webtoon.comment.domain.repository

import androidx.paging.PagingData
import com.naver.webtoon.comment.domain.entity.CommentEntity
import kotlinx.coroutines.flow.Flow

interface ReplyCommentRepository {

    /**
     * The emitted parent is nullable, so collectors must handle a null value.
     */
    fun getParentCommentFlow(
        serviceTicketId: String,
        postId: String,
        categoryId: String?,
        pageGroupId: String?
    ): Flow<CommentEntity?>

    fun getCommentCountFlow(postId: String): Flow<Long>

    /**
     * offsetPostId is optional, and reverse is passed straight through to the paging source.
     */
    fun getReplyCommentPagingSource(
        serviceTicketId: String,
        postId: String,
        offsetPostId: String?,
        reverse: Boolean
    ): Flow<PagingData<CommentEntity>>

    /**
     * Unlike the other count updates, this call is not suspend and takes only a postId.
     */
    fun setCommentCountAfterDelete(postId: String)
}
