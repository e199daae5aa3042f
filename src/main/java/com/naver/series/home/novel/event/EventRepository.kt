/*
 * Fetches events for a service type, an optional filter and an optional genre number from the
 * Series API. It returns data, network state and error as three LiveData values wrapped in an
 * ObservableResult. The request starts on the io scheduler before the method returns. Its
 * callbacks therefore use postValue. The private extension maps each EventVO to an Event.
 */
package com.naver.series.home.novel.event

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.naver.series.core.network.exception.ApiError
import com.naver.series.core.network.exception.ErrorUtils
import com.naver.series.data.model.contents.event.EventVO
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.event.EventDetailBannerType
import com.naver.series.domain.model.home.BannerType
import com.naver.series.home.model.Event
import com.naver.series.repository.remote.ObservableResult
import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.repository.remote.model.NetworkState

import io.reactivex.schedulers.Schedulers

import retrofit2.Response

import timber.log.Timber

class EventRepository {

    /**
     * The Disposable returned by subscribe is not kept, and this suppression covers that.
     */
    @SuppressLint("CheckResult")
    fun getEventList(serviceType: ServiceType, filter: String?, genreNo: Int?): ObservableResult<List<Event>> {
        val data = MutableLiveData<List<Event>>()
        val networkState = MutableLiveData<NetworkState>()
        val error = MutableLiveData<ApiError>()

        // This is set with value, not postValue, so observers see LOADING before any result. It
        // also means LiveData requires this call to run on the main thread.
        networkState.value = NetworkState.LOADING

        SeriesApiRepository.service.getEventList(serviceType, filter, genreNo)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response: Response<List<EventVO>> ->
                    networkState.postValue(NetworkState.LOADED)
                    // LOADED is posted for HTTP error responses too. A non-successful response
                    // fills error and leaves data unset.
                    if (response.isSuccessful) {
                        // A null body posts null to data.
                        data.postValue(response.body()?.map { it.toEvent() })
                    } else {
                        // The fields of the parsed error are copied into a new ApiError.
                        error.postValue(ErrorUtils.parseApiError(response).run { ApiError(code, message, result, requestUrl) })
                    }
                },
                { throwable: Throwable ->
                    networkState.postValue(NetworkState.fromError(throwable))
                    // On a thrown failure only networkState changes, and data and error stay
                    // unset.
                    Timber.w(throwable)
                }
            )

        // The LiveData objects are returned at once, before the request completes.
        return ObservableResult(data, networkState, error)
    }

    /**
     * Read the way data/mapper EventMapper reads an EventVO: the banner type names are looked up
     * only when present.
     */
    private fun EventVO.toEvent() = Event(
        eventNo,
        eventDescription,
        bannerType?.let { BannerType.fromName(it) },
        mainDescription,
        subDescription,
        imageUrl,
        copyright,
        backgroundColor,
        remainDayString,
        passIssuable,
        eventDetailBannerType?.let { type -> EventDetailBannerType.values().find { it.name == type } },
        eventDetailImageUrl,
        eventDetailImageWidth,
        eventDetailImageHeight,
        eventType
    )
}
