/*
 * Pages a user's recent-read records out of the local database by offset, filtered by service
 * type, non-serial flag and genres. Each page is merged item by item with remote contents fetched
 * by id, and the merged rows are written back to the database in a background coroutine that load
 * does not wait for. Keys are item offsets: load uses the total count to set the previous and next
 * keys and the placeholder counts, and getRefreshKey restarts from the page nearest the anchor.
 */
package com.naver.series.data.recentread.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.naver.series.core.database.locker.RecentReadDao
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.contents.ContentsListMapper
import com.naver.series.data.mapper.recentread.RecentOpenContentsEntityMapper
import com.naver.series.data.mapper.recentread.RecentReadMapper
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.domain.repository.recentread.RecentReadMerger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class RecentReadPagingSource(
    private val recentReadDao: RecentReadDao,
    private val seriesApiService: SeriesApiService,
    private val recentReadMapper: RecentReadMapper,
    private val recentReadDatabaseEntityMapper: RecentOpenContentsEntityMapper,
    private val contentsListMapper: ContentsListMapper,
    private val recentReadMerger: RecentReadMerger,
    private val userId: String,
    serviceType: ServiceType,
    private val nonserialOnly: Boolean,
    private val genreFilter: List<Int>,
    private val containUnreadVolume: Boolean
) : PagingSource<Int, RecentRead>() {

    /**
     * ServiceType.ALL becomes null, and that value goes as the service type to both DAO queries.
     */
    private val serviceTypeName: String? =
        when (serviceType) {
            ServiceType.ALL -> null
            else -> serviceType.name
        }

    private val hasGenreFilter: Boolean = genreFilter.isNotEmpty()

    override fun getRefreshKey(state: PagingState<Int, RecentRead>): Int? =
        state.anchorPosition?.let {
            state.closestPageToPosition(it)?.run {
                // Keys are offsets, so a page's start is its prevKey, or for the first page
                // (prevKey null) its nextKey minus its size; e.g. offset 0, limit 20, 20 items
                // gives 20 - 20 = 0.
                prevKey ?: nextKey?.minus(data.size)
            }
        }

    private suspend fun mergeRemoteContentsData(list: List<RecentRead>): List<RecentRead> {
        // Any failure of the remote call is logged and the input list is returned unmerged, so a
        // network error never fails the page.
        return try {
            seriesApiService.getContentsByIds(
                contentNos = list.map { it.contentsNo },
                containUnreadVolume = containUnreadVolume,
                containBuyVolumeCount = false
            )
                .bodyOrThrow()
                .run(contentsListMapper::map)
                .contentsList
                .associateBy { it.contentsNo }
        } catch (e: Throwable) {
            Timber.w(e)
            return list
        }.let { remoteData ->
            list.map { source ->
                remoteData[source.contentsNo]?.run {
                    // Items with no remote contents keep the local item unchanged.
                    recentReadMerger.merge(recentRead = source, contents = this)
                } ?: source
            }
        }
    }

    private fun updateLocalData(list: List<RecentRead>) {
        // A new IO scope is not cancelled with the load, so load can return before the write
        // finishes.
        CoroutineScope(Dispatchers.IO).launch {
            list.map(recentReadDatabaseEntityMapper::map)
                .toTypedArray()
                .run { recentReadDao.update(*this) }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RecentRead> {
        val offset: Int
        val limit: Int

        if (params is LoadParams.Prepend) {
            // For a prepend the key is the start of the page below, and the window ends there and
            // is clipped at 0; e.g. key 10 with loadSize 20 gives offset 0 and limit 10.
            offset = (params.key - params.loadSize).coerceAtLeast(0)
            limit =
                if (params.key - params.loadSize < 0) {
                    params.key
                } else {
                    params.loadSize
                }
        } else {
            offset = params.key ?: 0
            limit = params.loadSize
        }

        val data =
            try {
                recentReadDao.getListBy(
                    userId = userId,
                    serviceType = serviceTypeName,
                    offset = offset,
                    limit = limit,
                    nonserialOnly = nonserialOnly,
                    showGenreFilter = hasGenreFilter,
                    genreFilter = genreFilter
                ).mapNotNull {
                    recentReadMapper.map(RecentReadMapper.Source.Database(it))
                }
            } catch (e: Exception) {
                return LoadResult.Error(e)
            }.let {
                // Empty pages skip the remote call and the write-back.
                if (it.isNotEmpty()) mergeRemoteContentsData(it).also(::updateLocalData) else it
            }

        val total =
            try {
                recentReadDao.getTotalCount(userId, serviceTypeName, nonserialOnly, hasGenreFilter, genreFilter)
            } catch (e: Throwable) {
                Timber.w(e)
                null
            }
        // Items left after this page; null when the count query failed.
        val nextOffset = total?.let { (it - (data.size + offset)).coerceAtLeast(0) }

        // nextKey stays set when the count is unknown and is dropped only when nothing remains;
        // e.g. total 45, offset 40 and 5 items give nextOffset 0, so there is no next page.
        return LoadResult.Page(
            data = data,
            prevKey = offset.takeIf { it != 0 },
            nextKey = (limit + offset).takeIf { nextOffset == null || nextOffset != 0 },
            itemsBefore = offset,
            itemsAfter = nextOffset ?: LoadResult.Page.COUNT_UNDEFINED
        )
    }
}
