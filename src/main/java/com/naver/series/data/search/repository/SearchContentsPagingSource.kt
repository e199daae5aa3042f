/*
 * Loads search results page by page for Paging, keyed by the item offset where each page starts.
 * load rounds the key down to a multiple of pageSize, requests that slice, and works out the
 * neighbouring keys and placeholder counts from the reported total. getRefreshKey picks an offset
 * near the user's position for reloads.
 */
package com.naver.series.data.search.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.search.SearchContentsListMapper
import com.naver.series.domain.model.contents.Contents
import timber.log.Timber

class SearchContentsPagingSource(
    private val query: String,
    private val serviceType: String?,
    private val searchType: String,
    private val sortType: String,
    private val pageSize: Int,
    private val seriesApiService: SeriesApiService,
    private val searchContentsListMapper: SearchContentsListMapper
) : PagingSource<Int, Contents>() {

    /**
     * With prevKey 20 and a config page size of 20 this gives 40. Without a prevKey, nextKey minus
     * the loaded item count gives the anchor page's own start.
     */
    override fun getRefreshKey(state: PagingState<Int, Contents>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.let { prevKey ->
                prevKey + state.config.pageSize
            } ?: anchorPage?.nextKey?.let { nextKey ->
                nextKey - anchorPage.data.size
            }
        }
    }

    /**
     * Integer division rounds down, so 45 with a size of 20 becomes 40.
     */
    private fun alignToPageSize(position: Int, pageSize: Int): Int {
        return position / pageSize * pageSize
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Contents> {
        val start = alignToPageSize(params.key ?: 0, pageSize)

        return try {
            val response =
                seriesApiService.getSearchContents(
                    query,
                    serviceType,
                    searchType,
                    sortType,
                    start,
                    pageSize
                ).bodyOrThrow()
            val contentsList = searchContentsListMapper.map(response)

            // Items left after this page, never below zero. A total of 100 with start 40 and 20
            // items gives 40, while a total of 95 with start 80 and 15 items gives 0, which ends
            // paging.
            val remainCount =
                (contentsList.totalCount - (contentsList.contentsList.size + start)).coerceAtLeast(
                    0
                )

            // Advances by pageSize, the count requested. The next load rounds this key down again.
            val nextKey = if (remainCount == 0) null else start + pageSize
            // A start of 20 with size 20 gives 0, and a start of 0 has no earlier page.
            val prevKey = if (start == 0) null else (start - pageSize).coerceAtLeast(0)
            LoadResult.Page(
                data = contentsList.contentsList,
                prevKey = prevKey,
                nextKey = nextKey,
                itemsBefore = start,
                itemsAfter = remainCount
            )
        } catch (exception: Exception) {
            // Failures are logged and returned as an error result for Paging to show, rather than
            // thrown.
            Timber.e(exception)
            LoadResult.Error(exception)
        }
    }
}
