/*
 * Drives a filtered, paged purchase history. Setting filter makes the mediator sourceResult call
 * the repository's fetch with the current filter and page. The PurchaseState that fetch returns
 * then feeds the count, page list, network state and empty flags through switchMap. Further pages
 * are loaded through the repository, and the repository is cleared together with the ViewModel.
 */
package com.naver.series.my.purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.naver.series.extension.observeOnMain
import com.naver.series.extension.runSafely
import com.naver.series.common.legacy.utils.subscribeOnIo
import com.naver.series.extension.subscribeSafely
import com.naver.series.my.purchase.model.PurchaseHistory
import com.naver.series.repository.remote.model.NetworkState
import kotlinx.coroutines.launch
import androidx.paging.PagedList
import purchasetype.PurchaseHistoryQuery
import javax.inject.Inject

class PurchaseHistoryViewModel @Inject constructor(val purchaseHistoryRepo: PurchaseHistoryRepository) :
    ViewModel() {
    //분류
    val filter = MutableLiveData<PurchaseHistoryQuery.PurchaseFilter>()
    private val sourceResult: MediatorLiveData<PurchaseState> = MediatorLiveData()
    val page = MutableLiveData<Int>()
    val query = MutableLiveData<String>()
    val totalCount: LiveData<Int> =
        sourceResult.switchMap {
            it.count()
        }

    val historyPages: LiveData<PagedList<PurchaseHistory>> =
        sourceResult.switchMap { it.historyPages() }

    val networkState: LiveData<NetworkState> =
        sourceResult.switchMap { it.networkState() }

    val emptyFlag: LiveData<Boolean> =
        sourceResult.switchMap { it.emptyFlag() }

    /**
     * This is true only when the filter is ALL and the total is 0. A total of 0 under any other
     * filter gives false.
     */
    val emptyAllFlag: LiveData<Boolean> =
        totalCount.map {
            filter.value == PurchaseHistoryQuery.PurchaseFilter.ALL && it == 0
        }

    init {
        // Registered before the first filter value is set, so the ALL assignment below triggers
        // the first fetch once sourceResult is observed.
        sourceResult.addSource(filter) { updateHistory(sourceResult, filter = it) }

        filter.value = PurchaseHistoryQuery.PurchaseFilter.ALL
    }

    private fun updateHistory(
        result: MediatorLiveData<PurchaseState>,
        filter: PurchaseHistoryQuery.PurchaseFilter?
    ) {
        // This replaces the whole state, so every switchMap above drops its old inner LiveData and
        // observes the new one; page.value is null until a page is set.
        result.value = purchaseHistoryRepo.fetch(
            this.filter.value,
            page.value
        )
    }

    fun resetFilterIfNeeded() {
        viewModelScope.launch {
            runSafely {
                // A null emptyAllFlag means no count has been computed yet, and it skips the
                // reset. Re-posting the unchanged filter is what makes the mediator fetch again.
                if (emptyAllFlag.value == false && purchaseHistoryRepo.hasMore()) {
                    filter.postValue(filter.value)
                }
            }
        }
    }

    fun loadNextPage() {
        purchaseHistoryRepo.loadPage(page.value).subscribeOnIo().observeOnMain().subscribeSafely()
    }

    override fun onCleared() {
        super.onCleared()
        purchaseHistoryRepo.clear()
    }
}
