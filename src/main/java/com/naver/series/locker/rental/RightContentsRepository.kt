/*
 * Keeps a per-user local table of right contents in step with a remote API, and serves it as paged
 * LiveData filtered by user, service type and search text and sorted by a chosen order. sync()
 * sends the last sync time held in preferences, stores the response under the logged-in user, and
 * reports progress through networkState and syncTimeLiveData, which getSyncResult bundles with
 * apiError. When contentsUpdate is true, each loaded page gets badges from an in-memory cache that
 * is filled by blocking API calls for contents numbers not yet cached. clear() writes that cache
 * back to the database. The single disposable field holds whichever subscription sync() or clear()
 * created last.
 */
package com.naver.series.locker.rental

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQueryBuilder

import com.naver.series.auth.SLoginManager
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.core.network.exception.ApiError
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.home.common.ListOptions
import com.naver.series.home.common.Paging
import com.naver.series.locker.model.RightContents
import com.naver.series.locker.model.RightContentsList
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.remote.ObservableResult
import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.repository.remote.model.NetworkState

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

import timber.log.Timber

import java.util.concurrent.ConcurrentHashMap

class RightContentsRepository(private val contentsUpdate: Boolean? = true) {

    val syncTimeLiveData = MutableLiveData<Long>()
    val networkState = MutableLiveData<NetworkState>()
    val apiError = MutableLiveData<ApiError>()

    private var disposable: Disposable? = null

    /**
     * This map is keyed by contentsNo. It is written while pages load and read by clear(), so a
     * concurrent map is used.
     */
    private val contentsCache = ConcurrentHashMap<Int, ContentsVO>()


    private fun saveContentsData(rightContentsList: Collection<ContentsVO>) {
        val dao = SeriesDatabase.getInstance().getRightContentsDao()
        dao.updateContentsDataList(rightContentsList)
    }

    private fun disposeOnNext(
        rightContentsList: Collection<ContentsVO>
    ) {
        disposable?.dispose()
    }


    private fun disposeOnError(error: Throwable) {
        disposable?.dispose()
    }

    private fun fetchMissingContents(updateContentsNoList: List<Int>) {
        // An empty list returns early and makes no network request.
        if (updateContentsNoList.isEmpty()) return

        try {
            // execute() blocks the calling thread, which here is the page-loading thread. An
            // unsuccessful response or an exception leaves the cache untouched. Those items then
            // show no badges and are requested again when a later page contains them.
            SeriesApiRepository.service
                .getContentsList(updateContentsNoList)
                .execute()
                .let { response ->
                    if (response.isSuccessful) {
                        response.body()?.contentsList?.forEach {
                            contentsCache[it.data.contentsNo] = it.data
                        }
                    }
                }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    private fun createRightContentsFactory(query: SupportSQLiteQuery): DataSource.Factory<Int, RightContents> {
        return SeriesDatabase
            .getInstance()
            .getRightContentsDao()
            .getRightContents(query)
            .let {
                // When contentsUpdate is null or false, pages pass through unchanged, with no
                // badge lookup and no network call.
                if (contentsUpdate == true) {
                    it.mapByPage {
                        applyBadges(this, it)
                    }
                } else {
                    it
                }
            }
    }

    // Fetches the contents data missing from the cache, then copies its badges onto each item
    private fun applyBadges(it: RightContentsRepository, list: List<RightContents>): List<RightContents> {
        // Only uncached numbers are fetched. For example, a page with contentsNo 1, 2 and 3, where
        // 2 is already cached, requests [1, 3].
        val updateContentsNoList = list
            .filter {
                !it.contentsNo.let {
                    contentsCache.containsKey(it)
                }
            }
            .map {
                it.contentsNo
            }

        it.fetchMissingContents(updateContentsNoList)

        // Badges are set by mutating each item in place. Items whose contentsNo is still missing
        // from the cache are returned without badges.
        return list.map {
            contentsCache[it.contentsNo]?.let { contents ->
                it.propertyBadgeList = contents.propertyBadgeList?.map {
                    PropertyBadge.getBadge(it)
                }

                it.stateBadge = StateBadge.getBadge(contents.stateBadge)
                contents
            }

            it
        }
    }

    private fun updateSyncData(data: RightContentsList): RightContentsList {
        // With no logged-in user, nothing is stored, yet onSyncSuccess still records lastUpdate.
        val userId = SLoginManager.getUserId() ?: return data
        // Each sync entry is stamped with the current user so that load() can select it by userId.
        data.syncList?.forEach { it.userId = userId }
        SeriesDatabase.getInstance().getRightContentsDao().updateData(userId, data)
        return data
    }

    private fun onSyncSuccess(data: RightContentsList?) {
        networkState.value = NetworkState.LOADED
        data?.run {
            // lastUpdate is persisted, and the next sync() sends it as its starting point.
            SeriesPreference.setRightContentsLastSyncTime(lastUpdate)
            syncTimeLiveData.value = lastUpdate
        }
    }

    private fun onSyncError(error: Throwable) {
        Timber.e(error)
        networkState.value = NetworkState.fromError(error)

    }

    private fun toRightContentsList(response: Response<RightContentsList>): RightContentsList {
        if (!response.isSuccessful) {
            // A failed HTTP status becomes a SeriesApiException thrown inside the stream, which
            // routes it to onSyncError.
            throw SeriesApiException(response)
        } else {
            return response.body()!!
        }
    }

    fun clear() {
        // saveContentsData runs on an io thread, and disposeOnNext or disposeOnError then disposes
        // whatever disposable holds at that moment.
        disposable = Flowable.just(contentsCache.values)
            .doOnNext {
                saveContentsData(it)
            }.subscribeOn(Schedulers.io())
            .subscribe(this::disposeOnNext, this::disposeOnError)
    }

    fun getSyncResult(): ObservableResult<Long> {
        return ObservableResult(syncTimeLiveData, networkState, apiError)
    }

    fun load(
        userId: String,
        serviceType: ServiceType,
        searchQuery: String?,
        sortType: ListOptions.SortTypeUiState
    ): LiveData<PagedList<RightContents>> {
        // bindArgs must stay in the same order as the ? placeholders appended to selection,
        // because values are bound by position rather than concatenated into the SQL.
        val bindArgs = mutableListOf<Any>()
        val selection = StringBuilder()
        selection.append("userId = ?")
        bindArgs.add(userId)

        if (serviceType != ServiceType.ALL) {
            selection.append(" AND serviceType = ?")
            bindArgs.add(serviceType.name)
        }

        // A null query adds no text filter. For "abc", the pattern "%abc%" is bound twice, once
        // for title and once for displayAuthorName.
        if (searchQuery != null) {
            selection.append(" AND (title LIKE ? OR displayAuthorName LIKE ?)")
            bindArgs.add("%$searchQuery%")
            bindArgs.add("%$searchQuery%")
        }

        val query = SupportSQLiteQueryBuilder
            .builder("rightContents")
            .selection(selection.toString(), bindArgs.toTypedArray())
            .orderBy(
                if (sortType == ListOptions.SortTypeUiState.TITLE) {
                    "title ASC"
                } else {
                    "lastPaymentDate DESC"
                }
            )
            .create()

        return LivePagedListBuilder(
            createRightContentsFactory(query),
            Paging.placeHolderConfig()
        ).build()
    }

    fun sync() {
        // postValue allows sync() to be called from any thread. The later results are set on the
        // main thread.
        networkState.postValue(NetworkState.LOADING)
        // The request, response check and database write in updateSyncData run on io.
        // onSyncSuccess and onSyncError run on the main thread, where they can call setValue on
        // the LiveData fields.
        disposable = SeriesApiRepository
            .getSlowService()
            .getRightContentsList(SeriesPreference.getRightContentsLastSyncTime())
            .map(this::toRightContentsList)
            .map(this::updateSyncData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onSyncSuccess, this::onSyncError)
    }
}
