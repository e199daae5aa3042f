/*
 * Sets up a chain of live data that starts when a purchase id is set on purchaseIdInput. The id
 * becomes a repository resource, and the selector objects turn that resource into the loaded
 * result, its history and detail parts, and private network-state and error streams.
 */
package com.naver.series.my.purchase.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.naver.series.repository.remote.model.NetworkState
import javax.inject.Inject

class DetailMultiPurchaseInfoViewModel @Inject constructor(
        val repository: MultiPurchaseRepository
) : ViewModel() {

    val networkStateSource = MutableLiveData<NetworkState>()
    val purchaseIdInput = MutableLiveData<Long>()
    private val detailResource = purchaseIdInput.map { repository.getMultiPurchaseInfo(it) }

    /**
     * switchMap drops the previous resource's data stream when a new id arrives, so
     * purchaseHistory and purchaseHistoryDetail follow only the latest purchase.
     */
    val detailResult = detailResource.switchMap(ResultSelector)
    val purchaseHistory = detailResult.map(PurchaseHistorySelector)
    val purchaseHistoryDetail = detailResult.map(PurchaseHistoryDetailSelector)

    private val networkState = detailResource.switchMap(NetworkStateSelector)
    private val apiError = detailResource.switchMap(ErrorSelector)

}
