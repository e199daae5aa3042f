package com.naver.series.data.comment

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.comment.my.CommentPageId
import com.naver.series.data.comment.my.MyCommentsPagingSource
import com.naver.series.data.mapper.comment.CommentMapper
import com.naver.series.data.mapper.comment.CommentTitleVolumeNameMapMapper
import com.naver.series.domain.model.comment.CommentTitleVolumeName
import com.naver.series.data.model.network.comment.PostContentsVolumesNamesRequest
import com.naver.series.domain.model.comment.CommentTicket
import com.naver.series.domain.model.comment.ContentsVolumeId
import com.naver.series.domain.model.comment.PreviewComment
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.repository.comment.CommentRepository
import com.naver.webtoon.comment.data.remote.post.PostRemoteDataSource
import com.naver.webtoon.comment.data.remote.post.response.PostPreviewsResponse
import javax.inject.Singleton
import javax.inject.Inject

/**
 * Held as a single shared instance; it keeps no mutable state of its own, only the injected data
 * source, API service and mappers.
 */
@Singleton
class CommentRepositoryImpl @Inject constructor(
    private val postRemoteDataSource: PostRemoteDataSource,
    private val commentMapper: CommentMapper,
    private val seriesApiService: SeriesApiService,
    private val commentTitleVolumeNameMapMapper: CommentTitleVolumeNameMapMapper,
) : CommentRepository {

    /**
     * Each call builds a new paging source, with the comment ticket derived from the given service
     * type.
     */
    override fun pagedComments(serviceType: ServiceType): MyCommentsPagingSource {
        return MyCommentsPagingSource(
            postRemoteDataSource = postRemoteDataSource,
            seriesApiService = seriesApiService,
            commentMapper = commentMapper,
            serviceTicketId = CommentTicket.toTicketId(serviceType)
        )
    }

    /**
     * The page id is built from the service type, contents number and volume number, and the
     * ticket from the same service type, so both must describe the same work.
     */
    override suspend fun getBestComment(
        serviceType: ServiceType,
        contentsNo: Int,
        volumeNo: Int
    ): PreviewComment {
        // count = 1 because the preview reads only the first post. The total count comes from the
        // page data, not from the number of posts returned.
        val response = postRemoteDataSource
            .getPreviewPosts(
                serviceTicketId = CommentTicket.toTicketId(serviceType),
                pageId = CommentPageId.createPageId(
                    serviceType = serviceType,
                    contentsNo = contentsNo,
                    volumeNo = volumeNo
                ),
                count = 1
            )
            .result
        // An empty post list still yields a preview: contents become null and best becomes false,
        // while a missing page count becomes 0.
        return toPreviewComment(response)
    }

    /**
     * Deletes the post with this id under the service's ticket, and ignores any value that
     * deletePost returns.
     */
    override suspend fun fetchCommentsByPost(serviceType: ServiceType, postId: String) {
        postRemoteDataSource.deletePost(
            serviceTicketId = CommentTicket.toTicketId(serviceType),
            postId = postId
        )
    }

    /**
     * All volumes go in one request, each id becoming an item of contentsId and volumeNo in list
     * order; an empty list still sends a request with no items.
     */
    override suspend fun getCommentVolumeName(volumes: List<ContentsVolumeId>): Map<ContentsVolumeId, CommentTitleVolumeName> {
        val response = seriesApiService
            .getContentsVolumeName(volumes.map { PostContentsVolumesNamesRequest.Item(it.contentsId, it.volumeNo) }
                .let(::PostContentsVolumesNamesRequest))
            .bodyOrThrow()
        // The response's volume table is turned into a map keyed by ContentsVolumeId, so callers
        // look up names by the ids they passed.
        return commentTitleVolumeNameMapMapper.map(response.volumeTableMap)
    }

    /**
     * The ticket is derived from the page id itself, so callers pass only pageId; only the first
     * entry of countList is read, and an empty list makes first() throw NoSuchElementException.
     */
    override suspend fun getVolumeCommentCount(pageId: String): Long {
        return postRemoteDataSource
            .getPageActivityCount(
                serviceTicketId = CommentTicket.ticketIdFromPageId(pageId),
                pageIds = pageId
            )
            .result
            .countList
            .first()
            .activePostCount
    }

    /**
     * Returns the user's active comment count for the ticket of the chosen service type.
     */
    override suspend fun getMyCommentCount(serviceTypeFilter: ServiceType): Int {
        return postRemoteDataSource
            .getMyComment(
                serviceTicketId = CommentTicket.toTicketId(serviceTypeFilter)
            )
            .result
            .activeCommentCount
    }

    /**
     * Same pattern as the volume count, but pageId is sent as the page group id and the feed count
     * of the first group is read; an empty list makes first() throw.
     */
    override suspend fun getAllCommentCount(pageId: String): Long {
        return postRemoteDataSource.getPageGroupActivityCount(
            serviceTicketId = CommentTicket.ticketIdFromPageId(pageId),
            pageGroupIds = pageId
        ).result
            .postFeedCountList
            .first()
            .postFeedCount
            .activePostCount
    }

    // Only the first post of the preview is shown; it counts as pinned when pinned to the page top.
    private fun toPreviewComment(response: PostPreviewsResponse) = PreviewComment(
        totalCommentCount = response.page.activePostCount ?: 0L,
        contents = response
            .posts.firstOrNull()?.body,
        best = response
            .posts.firstOrNull()?.pinType == "PAGE_TOP"
    )

    companion object
}
