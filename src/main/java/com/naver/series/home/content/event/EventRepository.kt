/*
 * Fetches the event list for a service type, an optional filter and an optional genre on an IO
 * thread. It reports the outcome through three LiveData objects bundled in an ObservableResult.
 * getEventList creates these holders, marks them as loading and returns at once; the Rx callbacks
 * fill them later from the background thread. An HTTP reply with any status code ends the loading
 * state, while a thrown error only updates the network state.
 */
package com.naver.series.home.content.event

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.naver.series.core.network.exception.ApiError
import com.naver.series.core.network.exception.ErrorUtils
import com.naver.series.data.model.contents.event.EventVO
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.repository.remote.ObservableResult
import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.repository.remote.model.NetworkState
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import timber.log.Timber

class EventRepository {

    private fun handleResponse(
        networkState: MutableLiveData<NetworkState>,
        data: MutableLiveData<List<EventVO>>,
        error: MutableLiveData<ApiError>, response: Response<List<EventVO>>
    ) {
        // LOADED is posted for failing HTTP codes too, so a server failure shows up in error and
        // not in networkState.
        networkState.postValue(NetworkState.LOADED)
        if (response.isSuccessful) {
            data.postValue(response.body())
        } else {
            error.postValue(ErrorUtils.parseApiError(response).run { ApiError(code, message, result, requestUrl) })
        }
    }

    private fun handleError(networkState: MutableLiveData<NetworkState>, e: Throwable) {
        // A thrown failure is reported only through networkState; data and error get no value in
        // this case.
        networkState.postValue(NetworkState.fromError(e))
        Timber.w(e)
    }

    @SuppressLint("CheckResult")
    fun getEventList(
        serviceType: ServiceType, filter: String?, genreNo: Int?
    ): ObservableResult<List<EventVO>> {
        val data = MutableLiveData<List<EventVO>>()
        val networkState = MutableLiveData<NetworkState>()
        val error = MutableLiveData<ApiError>()

        // This is set synchronously before subscribing, so observers see LOADING before any result
        // that is posted later from the IO thread.
        networkState.value = NetworkState.LOADING

        SeriesApiRepository.service.getEventList(serviceType, filter, genreNo)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response -> handleResponse(networkState, data, error, response) },
                { e -> handleError(networkState, e) }
            )


        return ObservableResult(data, networkState, error)
    }
}
