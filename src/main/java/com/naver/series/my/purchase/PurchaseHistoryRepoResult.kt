/*
 * Groups the LiveData streams one purchase-history query exposes: completion, total count, paged
 * rows and network state.
 */
package com.naver.series.my.purchase

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.naver.series.my.purchase.model.PurchaseHistory
import com.naver.series.repository.remote.model.NetworkState

data class PurchaseHistoryRepoResult(
        val loadCompleted: LiveData<Boolean>,
        val totalCount: LiveData<Int>,
        val pagedListObservable: LiveData<PagedList<PurchaseHistory>>,
        val networkState: LiveData<NetworkState>) {
}
