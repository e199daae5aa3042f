/*
 * Gives switchMap the network-state LiveData of each resource as a function object, so observers
 * see the loading state of the newest request only.
 */
package com.naver.series.my.purchase.detail

import androidx.lifecycle.LiveData
import com.naver.series.my.model.MultiPurchaseDetailInfoResult
import com.naver.series.repository.remote.model.NetworkState
import network.Resource

internal object NetworkStateSelector : (Resource<MultiPurchaseDetailInfoResult>) -> LiveData<NetworkState?> {
    override fun invoke(resource: Resource<MultiPurchaseDetailInfoResult>) = resource.networkState()
}
