/*
 * Keeps the user's locker of right contents in a local database and serves it to the UI as paged,
 * filtered data. Changes are pulled from the server page by page, starting from a sync point of
 * time and sequence stored per user in shared preferences. The caller reads that point, calls
 * syncRightContents and then saves the returned point. A shared map of contents responses, keyed
 * by contents number, is handed to every paging source. Sync drops entries for the rows it
 * upserts, and clearUpdatedContentsSet writes the remaining entries to the DAO and then empties
 * the map. Hide, unhide and delete actions are sent to the API.
 */
package com.naver.series.data.locker

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.naver.series.core.database.locker.RightContentsDao
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.data.locker.model.RightContentsPagingSource
import com.naver.series.data.mapper.locker.RightContentsEntityMapper
import com.naver.series.data.mapper.locker.RightContentsMapper
import com.naver.series.data.mapper.recentread.RightContentsBackfillUpdateEntityMapper
import com.naver.series.data.model.database.rental.RightContentsEntity
import com.naver.series.data.model.network.locker.DeleteRightContentsRequest
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.naver.series.domain.model.common.SortType
import com.naver.series.domain.model.locker.ContentsDisplayFilterType
import com.naver.series.domain.model.locker.GenreFilterType
import com.naver.series.domain.model.locker.LockerFilterState
import com.naver.series.domain.model.locker.RightContents
import com.naver.series.domain.model.locker.RightContentsSync
import com.naver.series.domain.model.locker.RightContentsSyncPoint
import com.naver.series.domain.repository.locker.RightContentsRepository
import com.naver.series.login.SeriesLoginManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Singleton scope gives one map for every Pager and every sync call, so entries outlive a single
 * paging session until clearUpdatedContentsSet runs.
 */
@Singleton
class RightContentsRepositoryImpl @Inject constructor(
    private val slowSeriesApiService: SeriesApiService,
    private val defaultSharedPreference: DefaultSharedPreference,
    private val rightContentsDao: RightContentsDao,
    private val rightContentsMapper: RightContentsMapper,
    private val seriesApiService: SeriesApiService,
    private val seriesLoginManager: SeriesLoginManager,
    private val rightContentsEntityMapper: RightContentsEntityMapper,
    private val rightContentsBackfillUpdateEntityMapper: RightContentsBackfillUpdateEntityMapper,
) : RightContentsRepository {

    /**
     * Keyed by contents number. An entry is removed when a sync upserts that number, so an older
     * cached response never overwrites a newer synced row when the map is later flushed by
     * deleteExpiredRightContents.
     */
    private val updatedContentsByNo = mutableMapOf<Int, ContentsResponse>()

    override fun observeRightContents(userId: String): Flow<Long> {
        return defaultSharedPreference.getRightContentsLastSyncTimeFlow(userId)
    }

    override suspend fun unhideRightContents(contentsNoList: List<Int>) {
        // Only the server is told; the local table is left unchanged here, unlike
        // deleteRightContents.
        seriesApiService.deleteHiddenContents(contentsNoList).bodyOrThrow()
    }

    override fun getPagingData(
        searchQuery: String?,
        sortType: SortType,
        initialLoadPosition: Int,
        lockerFilterState: LockerFilterState
    ): Flow<PagingData<RightContents>> {
        // With no logged-in user there is nothing to page, so an empty flow completes without
        // emitting.
        val userId = seriesLoginManager.getUserId() ?: return emptyFlow()
        // The number list is queried once per collection. Its size is passed as totalCount
        // so placeholders cover the whole filtered set. If a new list arrives, flatMapLatest
        // cancels the previous Pager.
        return listenAllRightContentsNoList(lockerFilterState, searchQuery).flatMapLatest {
            // The load sizes match the pageSize given to the paging source, so every page is 30
            // rows. The initial key lets paging start mid-list, for example at row 45.
            Pager(
                config = PagingConfig(pageSize = 30, enablePlaceholders = true, initialLoadSize = 30),
                initialKey = initialLoadPosition,
                pagingSourceFactory = {
                    RightContentsPagingSource(
                        lockerFilterState = lockerFilterState,
                        pageSize = 30,
                        rightContentsDao = rightContentsDao,
                        rightContentsMapper = rightContentsMapper,
                        searchQuery = searchQuery,
                        seriesApiService = seriesApiService,
                        sortType = sortType,
                        updatedContentsSet = updatedContentsByNo,
                        userId = userId,
                        totalCount = it.size
                    )
                }
            ).flow
        }
    }

    override fun getRightContentsSyncPoint(userId: String): RightContentsSyncPoint {
        return RightContentsSyncPoint(
            lastSyncTime = defaultSharedPreference.getRightContentsLastSyncTime(userId),
            lastSyncSequence = defaultSharedPreference.getRightContentsLastSyncSequence(userId)
        )
    }

    override suspend fun syncRightContents(
        userId: String,
        lastSyncTime: Long,
        sequence: Long
    ): RightContentsSync {
        val response = slowSeriesApiService.getRightContents(lastSyncTime, sequence).bodyOrThrow()
        // A null syncList becomes an empty list, so a response carrying only removals still
        // applies its deletions.
        val list = response.syncList?.map {
            rightContentsEntityMapper.map(RightContentsEntityMapper.Source.Response(userId, it))
        } ?: emptyList()
        // Upserts and removals run in one transaction, so readers never see the table half
        // updated.
        rightContentsDao.upsertAndDeleteInTransaction(list, userId, response.removeList ?: emptyList())
        val updatedContentsKey = list.map { it.contentsNo }
        updatedContentsKey.forEach {
            updatedContentsByNo.remove(it)
        }
        // The returned time and sequence form the next sync point, and hasNext reports whether the
        // server holds more changes past it.
        return RightContentsSync(response.lastUpdate, response.lastUpdateSequence, response.hasNext)
    }

    override fun saveRightContentsSyncPoint(userId: String, lastSyncPoint: RightContentsSyncPoint) {
        defaultSharedPreference.saveRightContentsLastSync(
            userId,
            lastSyncPoint.lastSyncTime,
            lastSyncPoint.lastSyncSequence
        )
    }

    override suspend fun deleteRightContents(
        contentsNoListToDelete: List<Int>,
        userId: String
    ) {
        // The server call comes first. If it throws, the local rows are left in place and stay
        // consistent with the server.
        val request = DeleteRightContentsRequest(actionType = "DELETE", contentsNos = contentsNoListToDelete)
        seriesApiService.trashRights(request).bodyOrThrow()
        rightContentsDao.deleteContentsList(userId, contentsNoListToDelete)
    }

    override suspend fun backfillRightContentsData(userId: String) {
        val contentsNoList = rightContentsDao.getContentsNosForBackfill(userId)
        // Requests go out 100 numbers at a time. For example, 250 pending numbers become calls for
        // 100, 100 and 50.
        val chunks = contentsNoList.chunked(100)
        for (chunk in chunks) {
            try {
                val response = slowSeriesApiService.getV3RightsContentsFieldMigration(chunk).bodyOrThrow()
                val entities = response
                    .map {
                        rightContentsBackfillUpdateEntityMapper
                            .map(RightContentsBackfillUpdateEntityMapper.Source.Response(userId, it))
                    }.toTypedArray()
                rightContentsDao.updateBackfill(entities)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override suspend fun clearUpdatedContentsSet() {
        // The map is flushed to the DAO before it is cleared; the reverse order would drop pending
        // updates.
        deleteExpiredRightContents()
        updatedContentsByNo.clear()
    }

    //필터 적용
    override fun listenAllRightContentsNoList(
        lockerFilterState: LockerFilterState,
        searchQuery: String?
    ): Flow<List<Int>> {
        val userId = seriesLoginManager.getUserId() ?: return emptyFlow()
        val serviceTypeName = lockerFilterState.serviceType.name
        val isNonSerial =
            lockerFilterState.contentsDisplayFilter.contains(ContentsDisplayFilterType.NONSERIAL)
        val isBuyOnly =
            lockerFilterState.contentsDisplayFilter.contains(ContentsDisplayFilterType.BUY_ONLY)
        val isShowHiddenContents =
            lockerFilterState.contentsDisplayFilter.contains(ContentsDisplayFilterType.HIDDEN)
        // Concatenates every selected genre's numbers, keeping duplicates. When no genre is
        // selected the list is empty and isFiltered turns false, which disables genre filtering in
        // the query.
        val filteredGenreNoList = lockerFilterState.genreFilter.fold<GenreFilterType, List<Int>>(
            initial = emptyList()
        ) { acc, curr ->
            acc + curr.genreNoSet
        }
        val isFiltered = filteredGenreNoList.isNotEmpty()
        // The flow is cold and emits once, so each collection runs a fresh query, while the filter
        // values above are computed once per call.
        return flow {
            emit(
                rightContentsDao.getAllRightContentNos(
                    userId = userId,
                    serviceType = serviceTypeName,
                    searchQuery = searchQuery,
                    showGenreFilter = isFiltered,
                    genreFilterNoList = filteredGenreNoList,
                    showOnlyNonSerials = isNonSerial,
                    showOnlyPurchased = isBuyOnly,
                    showOnlyHidden = isShowHiddenContents
                )
            )
        }
    }

    override suspend fun deleteExpiredRightContents() {
        // Writes every cached response still in the map to the DAO; the map itself is not cleared
        // here.
        rightContentsDao.updateContentsDataList(updatedContentsByNo.values)
    }

    override suspend fun hideRightContents(contentsNoList: List<Int>) {
        // Only the server is told; no local row is updated here.
        seriesApiService.hideContents(contentsNoList).bodyOrThrow()
    }

    companion object
}
