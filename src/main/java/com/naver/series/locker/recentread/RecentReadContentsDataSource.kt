/*
 * Pages a user's recently read items out of the local database, optionally filtered by service
 * type, and enriches each page with contents details fetched from the legacy API before handing it
 * to the paging library. Both loadInitial and loadRange go through loadPage, which reads the local
 * slice and passes it to mergeWithContents; merged rows are written back to the database. Progress
 * and errors are posted to networkState. The nested Factory republishes each new source, so
 * observers follow the current one after invalidation.
 */
package com.naver.series.locker.recentread

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import com.naver.series.core.architecture.usecase.DataResult
import com.naver.series.core.architecture.usecase.error
import com.naver.series.core.architecture.usecase.succeeded
import com.naver.series.core.architecture.usecase.succeededData
import com.naver.series.core.database.recentread.RecentReadDataAccess
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.data.mapper.contents.AgeRestrictionTypeMapper
import com.naver.series.data.mapper.recentread.RecentReadEntityForDatabaseMapper
import com.naver.series.data.mapper.recentread.RecentReadMapper
import com.naver.series.data.mapper.recentread.UnreadVolumeMapper
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.extension.TAG
import com.naver.series.locker.recentread.utils.merge
import com.naver.series.repository.remote.LegacySeriesApiService
import com.naver.series.repository.remote.model.NetworkState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import timber.log.Timber

class RecentReadContentsDataSource @AssistedInject constructor(
    @Assisted private val userId: String,
    @Assisted private val serviceType: ServiceType?,
    private val legacySeriesApiService: LegacySeriesApiService,
    private val recentReadDataAccess: RecentReadDataAccess,
    private val recentReadMapper: RecentReadMapper,
    private val recentReadEntityMapper: RecentReadEntityForDatabaseMapper,
    private val ageRestrictionTypeMapper: AgeRestrictionTypeMapper,
    private val unreadVolumeMapper: UnreadVolumeMapper
) : PositionalDataSource<RecentRead>() {

    /**
     * postValue lets the load methods update this from whichever thread they run on.
     */
    private val mutableNetworkState: MutableLiveData<NetworkState> = MutableLiveData()
    val networkState: LiveData<NetworkState> get() = mutableNetworkState

    private val totalCount: Int
        get() {
            // A null serviceType and ServiceType.ALL both mean no filter, the same choice loadPage
            // makes, so the count and the page query use the same filter.
            return if (serviceType == null || serviceType == ServiceType.ALL) {
                recentReadDataAccess.getTotalCountWithoutSuspend(userId)
            } else {
                recentReadDataAccess.getTotalCountWithoutSuspend(userId, serviceType)
            }
        }

    private fun mergeWithContents(localList: List<RecentRead>): List<RecentRead> {
        return try {
            if (localList.isEmpty()) return emptyList()
            val contentsNoList = localList.map { it.contentsNo }
            // The request runs synchronously through execute(). Any failure here, in unwrapping
            // the result, in merging or in the write-back falls to the catch below.
            val response = legacySeriesApiService.getContentsList(contentsNoList, true).execute()
            val responseVO = response.getApiResultOrThrow()
            // Each local item is matched to the remote entry with the same contentsNo, and items
            // with no match are left out. For example, 20 local rows with 2 missing remotely yield
            // 18 items.
            localList.mapNotNull { local ->
                responseVO.contentsList.find { it.data.contentsNo == local.contentsNo }?.let { remote ->
                    merge(local, remote.data, ageRestrictionTypeMapper, unreadVolumeMapper)
                }
            }.also {
                // Merged items are written back, so later reads start from the enriched data.
                recentReadDataAccess.updateWithoutSuspend(*it.map { recentRead -> recentReadEntityMapper.map(recentRead) }.toTypedArray())
            }
        } catch (ex: Exception) {
            // on failure the local list is returned unchanged
            localList
        }
    }

    private fun loadPage(startPosition: Int, loadSize: Int): DataResult<List<RecentRead>> {
        val localList = when (serviceType) {
            null, ServiceType.ALL -> recentReadDataAccess.getListWithoutSuspend(userId, startPosition, loadSize)
            else -> recentReadDataAccess.getListWithoutSuspend(userId, serviceType, startPosition, loadSize)
        }.map { recentReadMapper.map(it) }
        // Returns Success whenever it returns; an exception from the local query propagates to the
        // load methods' catch blocks.
        return DataResult.Success(mergeWithContents(localList))
    }

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<RecentRead>) {
        try {
            mutableNetworkState.postValue(NetworkState.LOADING)
            val loadResult = loadPage(params.requestedStartPosition, params.requestedLoadSize)
            if (loadResult.succeeded()) {
                // With placeholders enabled, the paging library needs the total along with the
                // start position to size the list. For example, start 0 and a total of 57 gives 57
                // slots, with the loaded page filled in.
                val totalCount = totalCount
                mutableNetworkState.postValue(NetworkState.LOADED)
                callback.onResult(loadResult.succeededData(), params.requestedStartPosition, totalCount)
            } else {
                mutableNetworkState.postValue(NetworkState.fromError(loadResult.error()))
            }
        } catch (e: Exception) {
            // Exceptions are logged and turned into an error network state.
            Timber.tag(TAG).e(e)
            mutableNetworkState.postValue(NetworkState.fromError(e))
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<RecentRead>) {
        try {
            mutableNetworkState.postValue(NetworkState.LOADING)
            val loadResult = loadPage(params.startPosition, params.loadSize)
            if (loadResult.succeeded()) {
                mutableNetworkState.postValue(NetworkState.LOADED)
                // Range loads pass only the items, since position and total were fixed by
                // loadInitial.
                callback.onResult(loadResult.succeededData())
            } else {
                mutableNetworkState.postValue(NetworkState.fromError(loadResult.error()))
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e)
            mutableNetworkState.postValue(NetworkState.fromError(e))
        }
    }

    class Factory(
        private val assistedFactory: DataSourceAssistedFactory,
        private val userID: String,
        private val serviceType: ServiceType?
    ) : DataSource.Factory<Int, RecentRead>() {

        private val sourceLiveData = MutableLiveData<RecentReadContentsDataSource>()
        /**
         * switchMap moves observers to the newest source's networkState each time create posts
         * one.
         */
        val networkState: LiveData<NetworkState> = sourceLiveData.switchMap { it.networkState }

        override fun create(): DataSource<Int, RecentRead> {
            // Called again after each invalidation, so every refresh yields a fresh source built
            // with the same user and service type.
            return assistedFactory.create(userID, serviceType).also {
                sourceLiveData.postValue(it)
            }
        }
    }

    @AssistedFactory
    interface DataSourceAssistedFactory {
        fun create(userID: String, serviceType: ServiceType?): RecentReadContentsDataSource
    }
}
