/*
 * Keeps a local purchase-history table filled from the remote API and exposes it as paged
 * LiveData. getPurchaseHistory stores the filter, clears the table and fetches the first page on a
 * single-thread executor. It returns that page's LiveData for total count, completion and network
 * state, together with a PagedList read from the DAO. loadMoreHistory appends further pages, using
 * the stored row count as the offset. The filter field and the three MutableLiveData are shared by
 * every call, so results from different requests land in the same holders.
 */
package com.naver.series.my.purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.naver.series.extension.observeOnMain
import com.naver.series.extension.subscribeOnIO
import com.naver.series.extension.subscribeSingle
import com.naver.series.extension.unwrapResponse
import com.naver.series.home.common.ListOptions
import com.naver.series.my.purchase.model.PurchaseHistory
import com.naver.series.repository.remote.LegacySeriesApiService
import com.naver.series.repository.remote.model.NetworkState
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.Executors
import javax.inject.Inject
import timber.log.Timber

class PurchaseHistoryRepository @Inject constructor(
    val apiService: LegacySeriesApiService,
    val purchaseHistoryDao: PurchaseHistoryDao
) {
    private var sortTypeFilter: ListOptions.SortTypeUiState? = null

    private val totalCount = MutableLiveData<Int>()
    private val isEmpty = MutableLiveData<Boolean>()
    private val networkState = MutableLiveData<NetworkState>()

    /**
     * Runs the clear-and-fetch task and the paged list's loads; the clear-and-fetch task is queued
     * first, before the paged list's first load.
     */
    private val fetchExecutor = Executors.newSingleThreadExecutor()

    fun clean() {
        Single.fromCallable {
            purchaseHistoryDao.deleteAll()
        }.subscribeOnIO().observeOnMain().subscribeSingle()
    }

    /**
     * True when no rows are stored.
     */
    fun isMemoryIsEmpty() = purchaseHistoryDao.count() == 0

    fun getPurchaseHistory(
        serviceTypeFilter: ListOptions.SortTypeUiState?,
        contentsNo: Int?
    ): PurchaseHistoryRepoResult {
        // Kept in a field so that later loadMoreHistory calls send the same filter; until this is
        // set it is null and no filter is sent.
        sortTypeFilter = serviceTypeFilter

        return PurchaseHistoryRepoResult(
            loadCompleted = isEmpty,
            totalCount = totalCount,
            pagedListObservable = getPurchaseHistoryList(contentsNo),
            networkState = networkState
        )
    }

    private fun getPurchaseHistoryList(contentsNo: Int?): LiveData<PagedList<PurchaseHistory>> {
        val executor = fetchExecutor

        // Clears the table, then fetches the first page; a failure is logged and reported as a
        // total count of 0.
        Single.fromCallable {
            purchaseHistoryDao.deleteAll()
        }.flatMap {
            loadMoreHistory(contentsNo)
        }.onErrorReturn {
            Timber.tag("PURCHASE_HISTORY").w(it)
            0
        }.doOnSuccess {
            totalCount.postValue(it)
        }.subscribeOn(Schedulers.from(executor)).subscribeSingle {}

        val factory = purchaseHistoryDao.getPurchaseHistoryList()
        val purchaseLivePagedList =
            LivePagedListBuilder(
                factory,
                PagedList.Config.Builder().setEnablePlaceholders(false)
                    .setPageSize(25).build()
            )
                .setFetchExecutor(executor)
                .build()
        return purchaseLivePagedList
    }

    fun loadMoreHistory(contentsNo: Int?): Single<Int> {
        return Single.fromCallable {
            // The stored row count serves as the offset: with 50 rows stored, the request asks for
            // 25 rows starting at 50.
            purchaseHistoryDao.count()
        }.flatMap { currentCount ->
            networkState.postValue(NetworkState.LOADING)

            // ALL is sent as no filter
            val typeBodyList = if (sortTypeFilter == ListOptions.SortTypeUiState.ALL) null else sortTypeFilter

            apiService.getPurchaseHistory(
                typeBodyList?.name,
                currentCount,
                25,
                contentsNo
            ).unwrapResponse {
                // Rows go into the table rather than being returned, and the paged list reads them
                // from there.
                it?.purchaseHistoryList?.let { list ->
                    purchaseHistoryDao.insertHistoryList(list)
                }
                it?.totalPurchaseHistoryCount ?: 0
            }
        }.doOnError {
            // Only IO failures become an error state; any other failure is reported as LOADED.
            networkState.postValue(if (it is IOException) NetworkState.fromError(it) else NetworkState.LOADED)
        }.doOnSuccess {
            networkState.postValue(NetworkState.LOADED)
            // Loading is complete once the stored rows match the server total, for example 75 of
            // 75.
            isEmpty.postValue(it != null && purchaseHistoryDao.count() == it)
        }
    }
}
