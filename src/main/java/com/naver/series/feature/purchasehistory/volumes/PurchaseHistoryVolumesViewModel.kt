/*
 * Loads the volumes of one purchase in the sort order the fragment picks. The fragment sets the
 * purchase sequence and state type first, then each new sortOrder value makes volumes switch to a
 * fresh LiveData from loadVolume. loadVolume runs the service call with subscribeOnIo and posts
 * the response. Errors are logged and recorded as a failed state in networkState.
 */
package com.naver.series.feature.purchasehistory.volumes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.naver.series.common.legacy.utils.subscribeOnIo
import com.naver.series.common.legacy.utils.subscribeWithHandlers
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.model.network.my.PurchaseHistoryVolumesResultResponse
import com.naver.series.domain.model.common.NetworkState
import com.naver.series.domain.model.contentshome.VolumeOrder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class PurchaseHistoryVolumesViewModel @Inject constructor(private val service: LegacySeriesApiService) : ViewModel() {
    private var purchaseSequence: Long = 0
    private var purchaseHistoryStateType: String = ""
    val sortOrder = MutableLiveData<VolumeOrder>()
    private val networkState = MutableLiveData<NetworkState>()

    /**
     * switchMap drops the previous source on each new sort order, so a late response for an older
     * order never reaches volumes.
     */
    val volumes: LiveData<PurchaseHistoryVolumesResultResponse> = sortOrder.switchMap { loadVolume(it) }
    private fun loadVolume(volumeOrder: VolumeOrder): LiveData<PurchaseHistoryVolumesResultResponse> {
        val data = MutableLiveData<PurchaseHistoryVolumesResultResponse>()
        // The stored sequence and state type are read when each request is made, so the setters
        // must be called before sortOrder is set; until then the values are 0 and an empty string.
        service.getPurchaseVolumesSorted(purchaseSequence, purchaseHistoryStateType, volumeOrder)
            .subscribeOnIo()
            .subscribeWithHandlers({ getResult(data, it) }, ::getError)
        return data
    }

    private fun getResult(data: MutableLiveData<PurchaseHistoryVolumesResultResponse>, result: PurchaseHistoryVolumesResultResponse) {
        // postValue can be called from any thread, so the result can be delivered from the thread
        // the subscription ran on.
        data.postValue(result)
    }

    private fun getError(throwable: Throwable) {
        networkState.postValue(NetworkState.failed(throwable))
        Timber.tag("PurchaseHistoryVolumes").w(throwable)
    }

    fun setPurchaseSequence(purchaseSequence: Long) {
        this.purchaseSequence = purchaseSequence
    }

    fun setPurchaseHistoryStateType(purchaseHistoryStateType: String) {
        this.purchaseHistoryStateType = purchaseHistoryStateType
    }
}
