/*
 * Loads the purchased volumes of one series each time a VolumesRequest is posted to
 * volumesTrigger. Each request gets a fresh LiveData filled from the service stream, and switchMap
 * makes volumesResult follow only the newest one. Errors go to networkState and the log, not to
 * the result.
 */
package com.naver.series.my.purchase.volumes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.naver.series.extension.asResult
import com.naver.series.extension.subscribe
import com.naver.series.my.model.PurchaseHistoryVolumesResult
import com.naver.series.repository.remote.model.NetworkState
import javax.inject.Inject
import com.naver.series.logging.Logger
import network.PurchaseVolumesService
import request.VolumesRequest

class PurchaseHistoryVolumesViewModel @Inject constructor(
        val service: PurchaseVolumesService
) : ViewModel() {

    /**
     * These are read when a request is turned into a service call and are not kept with the
     * request, so set them before you trigger one.
     */
    var seriesId = 0L
    var sortOrder = ""

    // input source
    val volumesTrigger = MutableLiveData<VolumesRequest>()

    // network state
    val networkState = MutableLiveData<NetworkState>()

    // output source
    val volumesResult: LiveData<PurchaseHistoryVolumesResult> = volumesTrigger.switchMap { request ->
        MutableLiveData<PurchaseHistoryVolumesResult>().apply {
            // On failure the new source stays empty, so volumesResult sends out nothing for that
            // request.
            service.getVolumes(seriesId, sortOrder, request)
                    .asResult().subscribe(
                            onNext = { value = it },
                            onError = {
                                networkState.value = NetworkState.fromThrowable(it)
                                Logger.tag("PurchaseHistoryVolumes").error(it)
                            }
                    )
        }
    }

    companion object

}
