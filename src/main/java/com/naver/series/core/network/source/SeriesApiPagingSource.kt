/*
 * Loads items by item offset for Paging 3, with subclasses fetching one slice through loadPage.
 * Keys are offsets, so each page's nextKey is where the next slice starts and its prevKey is its
 * own start.
 */
package com.naver.series.core.network.source

import androidx.paging.PagingSource
import androidx.paging.PagingState

abstract class SeriesApiPagingSource<T : Any> : PagingSource<Int, T>() {

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Uses the anchor page's previous key as the refresh offset, or else its next key
            // minus its item count.
            anchorPage?.prevKey ?: anchorPage?.nextKey?.minus(anchorPage.data.size)
        }
    }

    abstract suspend fun loadPage(offset: Int, limit: Int): PagingApiResponse<T>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        try {
            val offset: Int
            val size: Int
            if (params is LoadParams.Prepend) {
                // Prepending never goes below offset 0
                size = if (params.key - params.loadSize < 0) params.key else params.loadSize
                offset = maxOf(params.key - params.loadSize, 0)
            } else {
                offset = params.key ?: 0
                size = params.loadSize
            }
            val response = loadPage(offset, size)
            // When the response reports no more data, the page has no next key and reports zero
            // items after it.
            val hasMoreSize = if (response.hasMore) response.data.size else 0
            return LoadResult.Page(
                data = response.data,
                nextKey = if (hasMoreSize == 0) null else offset + size,
                prevKey = if (offset == 0) null else offset,
                itemsBefore = offset,
                itemsAfter = hasMoreSize
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    data class PagingApiResponse<T>(
        val data: List<T>,
        val hasMore: Boolean
    )
}
