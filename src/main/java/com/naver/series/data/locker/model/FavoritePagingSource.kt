/*
 * Pages a user's favorites from the remote API, using item offsets as keys. load turns the Paging
 * params into an offset and limit, requests that slice, maps each returned entry to FavoriteItem,
 * and reports the counts before and after the page so the list can hold placeholders.
 * getRefreshKey rebuilds an offset from the page nearest the anchor when the data is refreshed.
 */
package com.naver.series.data.locker.model

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.locker.FavoriteItemMapper
import com.naver.series.domain.model.locker.FavoriteItem

class FavoritePagingSource(
    private val seriesApiService: SeriesApiService,
    private val serviceType: String,
    private val sortType: String,
    private val favoriteItemMapper: FavoriteItemMapper,
    private val pageSize: Int
) : PagingSource<Int, FavoriteItem>() {

    /**
     * Prefers the nearest page's prevKey, which is that page's own start offset; otherwise it uses
     * nextKey minus the page's size, so nextKey 40 with 20 items gives 20.
     */
    override fun getRefreshKey(state: PagingState<Int, FavoriteItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(
                    state.closestPageToPosition(anchorPosition)?.data?.size ?: 0
                )
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FavoriteItem> {
        return try {
            // 페이지 키 계산
            val (adjustedKey, adjustedLoadSize) = when (params) {
                is LoadParams.Prepend -> {
                    // Prepend: 위쪽 스크롤 시
                    val prevKey = params.key - params.loadSize
                    // A prepend from key 10 with loadSize 30 would start at -20, so it starts at 0
                    // and loads only the 10 items before the key.
                    if (prevKey < 0) {
                        // 0보다 작으면 0으로 설정하고 loadSize 조정
                        Pair(0, params.key)
                    } else {
                        // 0보다 크거나 같으면 정상적으로 처리
                        Pair(prevKey, params.loadSize)
                    }
                }

                else -> Pair(params.key ?: 0, params.loadSize)
            }
            
            // ALL is sent as null rather than as a literal service type.
            val finalServiceType = if (serviceType == "ALL") null else serviceType
            
            val response = seriesApiService.getConcernsContents(
                serviceType = finalServiceType,
                sortType = sortType,
                offset = adjustedKey,
                limit = adjustedLoadSize
            ).bodyOrThrow()
            
            // Calculate nextKey based on whether more data is available
            val remainingCount = (response.totalCount - (adjustedKey + response.contentsList.size))
                .coerceAtLeast(0)
            // With totalCount 100, offset 80 and 20 items returned, nothing remains and paging
            // ends; otherwise the next offset is this offset plus the requested limit.
            val nextKey = if (remainingCount == 0) null else adjustedKey + adjustedLoadSize
            // prevKey is this page's own start, which a later prepend steps back from by loadSize.
            val prevKey = if (adjustedKey == 0) null else adjustedKey
            
            // Map response to domain models
            val items = response.contentsList.map { favoriteItemMapper.map(it) }
            
            LoadResult.Page(
                data = items,
                prevKey = prevKey,
                nextKey = nextKey,
                itemsBefore = adjustedKey,
                itemsAfter = remainingCount
            )
        } catch (exception: Exception) {
            // Failures in the request or mapping become an error result instead of propagating.
            LoadResult.Error(exception)
        }
    }
}
