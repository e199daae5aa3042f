package com.naver.series.domain.repository.comment

import androidx.paging.PagingSource
import com.naver.series.domain.model.common.ServiceType

/**
 * Reads return Any? or a PagingSource, and only removal reports its outcome through
 * Result<Boolean>.
 */
interface CommentRepository {
    fun pagedComments(serviceType: ServiceType): PagingSource<*, *>
    suspend fun fetchCommentPage(pageId: String): Any?
    suspend fun fetchPageComments(pageId: String): Any?
    suspend fun fetchVolumeComments(
        serviceType: ServiceType,
        contentsNo: Int,
        volumeNo: Int
    ): Any?

    suspend fun fetchCommentsByPost(
        serviceType: ServiceType,
        postId: String
    ): Any?

    suspend fun removeComments(commentDeleteRequestIds: List<*>): Result<Boolean>
    /**
     * The summary is scoped by ServiceType alone, with no contents number or page id.
     */
    suspend fun fetchCommentSummary(serviceType: ServiceType): Any?
}
