/*
 * Pages locker contents from the local database and tops up each page with fresh details from the
 * API. load queries the DAO with the current filter state, search query and sort. It then asks the
 * network only for entries whose number is not yet in updatedContentsSet and stores the responses
 * in that caller-supplied map. Finally it maps every entity together with its cached response, if
 * any. Because the map is kept across loads, a number already stored is not requested again.
 * Remaining-item counts come from the totalCount passed in, not from the query.
 */
package com.naver.series.data.locker.model

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.naver.series.core.database.locker.RightContentsDao
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.locker.RightContentsMapper
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.naver.series.domain.model.common.SortType
import com.naver.series.domain.model.locker.ContentsDisplayFilterType
import com.naver.series.domain.model.locker.LockerFilterState
import com.naver.series.domain.model.locker.RightContents
import timber.log.Timber

class RightContentsPagingSource(
    private val lockerFilterState: LockerFilterState,
    private val pageSize: Int,
    private val rightContentsDao: RightContentsDao,
    private val rightContentsMapper: RightContentsMapper,
    private val searchQuery: String?,
    private val seriesApiService: SeriesApiService,
    private val sortType: SortType,
    private val updatedContentsSet: MutableMap<Int, ContentsResponse>,
    private val userId: String,
    private val totalCount: Int,
) : PagingSource<Int, RightContents>() {

    /**
     * prevKey plus pageSize points back to the anchor page's own start, so prevKey 20 with
     * pageSize 20 gives 40; without a prevKey it falls back to nextKey minus the page's size.
     */
    override fun getRefreshKey(state: PagingState<Int, RightContents>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
                ?.plus(pageSize)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(
                    state.closestPageToPosition(anchorPosition)?.data?.size ?: 0
                )
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RightContents> {
        val filterServiceType = lockerFilterState.serviceType.name
        val filterNonSerial = lockerFilterState.contentsDisplayFilter.contains(ContentsDisplayFilterType.NONSERIAL)
        val filterBuyOnly = lockerFilterState.contentsDisplayFilter.contains(ContentsDisplayFilterType.BUY_ONLY)
        val filterHidden = lockerFilterState.contentsDisplayFilter.contains(ContentsDisplayFilterType.HIDDEN)
        val genreNoSet = lockerFilterState.genreFilter.flatMap { it.genreNoSet }
        val filterGenre = genreNoSet.isNotEmpty()
        val currentOffset = params.key ?: 0
        // An offset of 45 with pageSize 20 is read from 40, so pages stay on pageSize boundaries;
        // pageSize must be non-zero or the division throws.
        val pageIndex = alignToPageStart(currentOffset, pageSize)
        val currentLimit = pageSize
        val curContentsList = rightContentsDao.getContents(
            userId = userId,
            serviceType = filterServiceType,
            searchQuery = searchQuery,
            sortType = sortType.name,
            limit = params.loadSize,
            offset = pageIndex,
            showGenreFilter = filterGenre,
            genreFilterNoList = genreNoSet.toList(),
            showOnlyNonSerials = filterNonSerial,
            showOnlyPurchased = filterBuyOnly,
            showOnlyHidden = filterHidden
        )
        val filteredContentsList = curContentsList.filter {
            !updatedContentsSet.containsKey(it.contentsNo)
        }
        // Only entries without cached details are requested, and the call fills updatedContentsSet
        // before the mapping below reads it.
        fetchContentsData(updateContentsNoList = filteredContentsList.map { it.contentsNo })

        // Calculate nextKey based on whether more data is available
        val nextOffset = curContentsList.size + pageIndex
        val remainingCount = (totalCount - nextOffset).coerceAtLeast(0)
        // nextKey advances by loadSize while prevKey steps back by pageSize; at pageIndex 40 with
        // pageSize 20 the previous key is 20, and at 0 there is none.
        val nextKey = if (remainingCount <= 0) null else pageIndex + params.loadSize
        val prevKey = if (pageIndex - currentLimit >= 0) pageIndex - currentLimit else null
        
        val contentsList = curContentsList.map { 
            // An entity whose fetch failed or returned nothing is mapped with a null response.
            rightContentsMapper(RightContentsMapper.Source.Entity(it, updatedContentsSet[it.contentsNo]))
        }
        return LoadResult.Page(
            data = contentsList,
            prevKey = prevKey,
            nextKey = nextKey,
            itemsBefore = pageIndex,
            itemsAfter = remainingCount
        )
    }

    private fun alignToPageStart(currentOffset: Int, pageSize: Int): Int {
        return (currentOffset / pageSize) * pageSize
    }
    
    private suspend fun fetchContentsData(updateContentsNoList: List<Int>) {
        // An empty list skips the network call entirely.
        if (updateContentsNoList.isEmpty()) return
        try {
            val response = seriesApiService.getContentsByIds(
                contentNos = updateContentsNoList,
                containUnreadVolume = false,
                containBuyVolumeCount = true
            )
            // An unsuccessful response leaves the map unchanged, and thrown exceptions are only
            // logged, so load still returns a page.
            if (response.isSuccessful) {
                val contentsResponseList = response.body()
                contentsResponseList?.contentsList?.forEach { item ->
                    val contentsData = item.data
                    updatedContentsSet[contentsData.contentsNo] = contentsData
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
