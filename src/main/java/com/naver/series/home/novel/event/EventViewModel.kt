/*
 * Holds the event list state for one service type, filter and genre number. The constructor starts
 * the request once through EventRepository. The three LiveData values from that result are exposed
 * as read-only types. The nested factory exists because the view model has no no-argument
 * constructor.
 */
package com.naver.series.home.novel.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.naver.series.core.network.exception.ApiError
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.model.Event
import com.naver.series.repository.remote.ObservableResult
import com.naver.series.repository.remote.model.NetworkState

class EventViewModel(serviceType: ServiceType, filter: String?, genreNo: Int?) : ViewModel() {
    private val repository = EventRepository()

    /**
     * Each new instance fires one request. getEventList sets a value directly, so construction
     * must happen on the main thread.
     */
    private val result: ObservableResult<List<Event>> = repository.getEventList(serviceType, filter, genreNo)

    val eventList: LiveData<List<Event>> = result.data
    val error: LiveData<ApiError> = result.error
    val networkState: LiveData<NetworkState> = result.networkState

    class EventViewModelFactory(val serviceType: ServiceType, val filter: String?, val genreNo: Int?) : ViewModelProvider.Factory {

        /**
         * The cast is unchecked, and an EventViewModel is returned whatever modelClass asks for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = EventViewModel(serviceType, filter, genreNo) as T
    }
}
