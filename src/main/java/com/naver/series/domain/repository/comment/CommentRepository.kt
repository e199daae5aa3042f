/*
 * Declares comment access by service type: a String-keyed PagingSource of comments, suspend
 * lookups for a best comment, volume names and several counts, and a fetch by post id that hands
 * back no value.
 */
package com.naver.series.domain.repository.comment

import androidx.paging.PagingSource
import com.naver.series.domain.model.comment.Comment
import com.naver.series.domain.model.comment.CommentTitleVolumeName
import com.naver.series.domain.model.comment.ContentsVolumeId
import com.naver.series.domain.model.comment.PreviewComment
import com.naver.series.domain.model.common.ServiceType

/**
 * Reads return a value or a PagingSource, and only removal reports its outcome through
 * Result<Boolean>.
 */
interface CommentRepository {
    /**
     * Pages here are keyed by String, unlike the Int-keyed paging sources elsewhere in these
     * repositories.
     */
    fun pagedComments(serviceType: ServiceType): PagingSource<String, Comment>


    /**
     * Needs both the contents number and the volume number, and returns a non-null PreviewComment.
     */
    suspend fun getBestComment(
        serviceType: ServiceType,
        contentsNo: Int,
        volumeNo: Int
    ): PreviewComment

    /**
     * Returns Unit, so callers get nothing back from this call's return value.
     */
    suspend fun fetchCommentsByPost(serviceType: ServiceType, postId: String)

    /**
     * Resolves names for many volumes in one call; the result maps each ContentsVolumeId key to a
     * CommentTitleVolumeName.
     */
    suspend fun getCommentVolumeName(volumes: List<ContentsVolumeId>): Map<ContentsVolumeId, CommentTitleVolumeName>

    suspend fun getVolumeCommentCount(pageId: String): Long

    /**
     * Counts by page id come back as Long, while this count is filtered by ServiceType and returns
     * an Int.
     */
    suspend fun getMyCommentCount(serviceTypeFilter: ServiceType): Int

    suspend fun getAllCommentCount(pageId: String): Long
}
