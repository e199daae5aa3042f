/*
 * Process-wide cache of the side menu model, with one slot for novels and one for comics.
 * getMenuList answers from a slot when it is filled; otherwise it fetches over the network and
 * fills the slot on success. clear empties both slots, so the next call fetches again.
 */
package com.naver.series.home.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.naver.series.common.constants.ServiceType
import com.naver.series.extension.observeOnMain
import com.naver.series.extension.subscribeOnIO
import com.naver.series.extension.subscribeSingle
import com.naver.series.extension.unwrapResponse
import com.naver.series.home.model.LNBModel
import com.naver.series.repository.remote.ObservableResult
import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.repository.remote.model.NetworkState

/**
 * LNB Menu cache data container
 */
object LNBContainer {
    private var novelLNBModel: LNBModel? = null
    private var comicLNBModel: LNBModel? = null

    fun getMenuList(
        serviceType: ServiceType,
    ): ObservableResult<LNBModel> {
        val liveData = MutableLiveData<LNBModel>()
        val error = MutableLiveData<NetworkState>()

        // Copied into locals so the null checks below smart-cast, since the object properties are
        // mutable.
        val novelLNBModel = novelLNBModel
        val comicLNBModel = comicLNBModel
        if (serviceType == ServiceType.NOVEL && novelLNBModel != null) {
            // A cache hit is posted, so observers receive it on the main thread.
            liveData.postValue(novelLNBModel)
        } else if (serviceType == ServiceType.COMIC && comicLNBModel != null) {
            liveData.postValue(comicLNBModel)
        } else {
            // Success arrives on the main thread, so the value is set directly. Any type other
            // than NOVEL fills the comic slot, and errors leave the cache empty so the next call
            // retries. Two calls made before the first response each start a request.
            subscribeSingle(
                SeriesApiRepository.service.getLNBList(serviceType.name).unwrapResponse()
                    .subscribeOnIO().observeOnMain(),
                onSuccess = {
                    liveData.value = it
                    if (serviceType == ServiceType.NOVEL) {
                        this.novelLNBModel = it
                    } else {
                        this.comicLNBModel = it
                    }
                },
                onError = { error.postValue(NetworkState.fromError(it)) },
            )
        }
        return ObservableResult(
            data = liveData, error = error,
            complete = MutableLiveData()
        )
    }


    fun clear() {
        comicLNBModel = null
        novelLNBModel = null
    }
}
