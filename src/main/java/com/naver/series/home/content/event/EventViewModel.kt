/*
 * Starts one event list request when the ViewModel is built and re-exposes the repository's
 * LiveData as read-only properties. Because a ViewModel is retained, the same request and its
 * results outlive configuration changes. The nested factory supplies the constructor arguments.
 */
package com.naver.series.home.content.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.naver.series.core.network.exception.ApiError
import com.naver.series.data.model.contents.event.EventVO
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.repository.remote.model.NetworkState

class EventViewModel(serviceType: ServiceType, filter: String?, genreNo: Int?) : ViewModel() {

    private val repository: EventRepository = EventRepository()
    private val result = repository.getEventList(serviceType, filter, genreNo)

    val eventList: LiveData<List<EventVO>> = result.data
    val error: LiveData<ApiError> = result.error
    val networkState: LiveData<NetworkState> = result.networkState

    class EventViewModelFactory(
        val serviceType: ServiceType, val filter: String?, val genreNo: Int?
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested modelClass is ignored, and an EventViewModel is returned for any class
            // asked for.
            @Suppress("UNCHECKED_CAST")
            return EventViewModel(serviceType, filter, genreNo) as T
        }
    }
}
