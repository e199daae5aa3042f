/*
 * Pages through the signed-in user's own comments using string cursors. Each load fetches one
 * batch of posts from postRemoteDataSource and looks up volume names for the distinct page ids in
 * one seriesApiService call. Each post is then mapped to a Comment with its entry from the volume
 * table. If the volume-name lookup fails, the page still loads without names. Any other failure
 * becomes LoadResult.Error.
 */
package com.naver.series.data.comment.my

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.comment.CommentMapper
import com.naver.series.data.model.network.comment.PostContentsVolumesNamesRequest
import com.naver.series.data.model.network.comment.PostContentsVolumesNamesResponse
import com.naver.series.domain.model.comment.Comment
import com.naver.webtoon.comment.data.remote.post.PostRemoteDataSource
import com.naver.webtoon.comment.data.remote.post.response.PostResponseBody
import timber.log.Timber

class MyCommentsPagingSource(
    private val postRemoteDataSource: PostRemoteDataSource,
    private val seriesApiService: SeriesApiService,
    private val commentMapper: CommentMapper,
    private val serviceTicketId: String,
) : PagingSource<String, Comment>() {

    /**
     * Refreshes from the next cursor of the page nearest the anchor, so the reload starts after
     * that page.
     */
    override fun getRefreshKey(state: PagingState<String, Comment>): String? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey
        }
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Comment> {
        return try {
            // Refresh sends withCursor only when a key exists, because the first load has none.
            // Prepend asks for prevSize items before the cursor instead of nextSize.
            val myPosts = when (params) {
                is LoadParams.Refresh -> postRemoteDataSource.getMyComment(
                    serviceTicketId = serviceTicketId,
                    nextSize = params.loadSize,
                    cursor = params.key,
                    withCursor = params.key != null,
                )
                is LoadParams.Append -> postRemoteDataSource.getMyComment(
                    serviceTicketId = serviceTicketId,
                    nextSize = params.loadSize,
                    cursor = params.key,
                )
                is LoadParams.Prepend -> postRemoteDataSource.getMyComment(
                    serviceTicketId = serviceTicketId,
                    prevSize = params.loadSize,
                    cursor = params.key,
                )
            }.result
            val posts = myPosts.posts
            val volumeTableMap = getCommentTitleVolumeNameMap(posts)
            val comments = posts.map {
                // The key is built the same way as the request items, so a lookup misses and
                // passes null to the mapper when the response lacks that volume.
                commentMapper.map(volumeTableMap[buildVolumeKey(it)], it)
            }
            val nextKey = myPosts.pagination.next
            val prevKey = myPosts.pagination.prev
            LoadResult.Page(
                data = comments,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    private suspend fun getCommentTitleVolumeNameMap(
        posts: List<PostResponseBody>
    ): Map<String, PostContentsVolumesNamesResponse.Item> {
        // Request each page only once
        val pageIdSet = mutableSetOf<String>()
        // set.add returns false for a repeated pageId, so only the first post of each page is
        // kept. For example, three posts on "novel_10_2" produce one request item.
        val postResponseBodies = posts.filter { pageIdSet.add(it.pageId) }
        val mapRequest = PostContentsVolumesNamesRequest(contentsVolumeNoList = postResponseBodies.map {
            PostContentsVolumesNamesRequest.Item(
                contentsNo = getContentsNo(it),
                volumeNo = getVolumeNo(it) ?: 0
            )
        })
        // With no posts, the network call is skipped.
        if (mapRequest.contentsVolumeNoList.isEmpty()) {
            return emptyMap()
        }

        // A failed lookup is logged and yields an empty map, so the comments still load without
        // volume names.
        return try {
            val volumeNamesResponse = seriesApiService.getContentsVolumeName(mapRequest)
            volumeNamesResponse.bodyOrThrow().volumeTableMap
        } catch (e: Exception) {
            Timber.w(e)
            emptyMap()
        }
    }

    /**
     * Returns -1 when the page id has no second part. A non-numeric part throws outside the try
     * below, so load returns LoadResult.Error.
     */
    private fun getContentsNo(it: PostResponseBody): Int =
        it.pageId
            .split("_").getOrNull(1)?.toInt()
            ?: -1

    // Key of the volume table map: "<contentsNo>_<volumeNo>"
    private fun buildVolumeKey(it: PostResponseBody): String {
        val contentsNo = getContentsNo(it)
        val volumeNo = getVolumeNo(it)
        return "${contentsNo}_${volumeNo ?: 0}"
    }

    /**
     * Uses toInt, so a non-numeric third part throws, unlike CommentPageId.parseVolumeNo.
     */
    private fun getVolumeNo(it: PostResponseBody): Int? =
        it.pageId
            .split("_").getOrNull(2)?.toInt()
}
