/*
 * Exposes a paged ticket list driven by refreshTrigger. Each value pushed into the trigger asks
 * the repository for a new PagedListResult. The list, network state and empty flag are then taken
 * from the newest result through switchMap. The repository can call back to emit a one-shot
 * refresh event.
 */
package com.naver.series.feature.ticket.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.naver.series.data.model.common.PagedListResult
import com.naver.series.data.model.network.ticket.TicketItemResponse
import com.naver.series.extension.android.livedata.Event
import com.naver.series.feature.ticket.TicketRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TicketViewModel @Inject constructor(
    private val ticketRepository: TicketRepositoryImpl
) : ViewModel() {

    /**
     * Starts as true so the first load happens as soon as the chain is observed; the value is
     * passed on as shouldRefresh, and a null would throw at the !! below.
     */
    val refreshTrigger = MutableLiveData<Boolean?>().apply { value = true }
    private val refreshEvent = MutableLiveData<Event<Unit>>()
    val refreshEventData: LiveData<Event<Unit>> = refreshEvent

    /**
     * map runs only while one of the switchMap outputs below has an active observer, and each new
     * trigger value builds a whole new result.
     */
    private val pagedResult: LiveData<PagedListResult<TicketItemResponse>> = refreshTrigger.map {
        getTicketData(it!!)
    }

    /**
     * switchMap drops the previous result's LiveData, so observers follow only the latest load.
     */
    val pagedList = pagedResult.switchMap(::toPagedList)

    val networkState = pagedResult.switchMap(::toNetworkState)

    val emptyState = pagedResult.switchMap(::toEmptyState)

    private fun toPagedList(it: PagedListResult<TicketItemResponse>) = it.pagedList
    private fun toEmptyState(it: PagedListResult<TicketItemResponse>) = it.isEmpty
    private fun toNetworkState(it: PagedListResult<TicketItemResponse>) = it.networkState

    private fun getTicketData(shouldRefresh: Boolean): PagedListResult<TicketItemResponse> {
        // The trailing lambda is the repository's hook for announcing a refresh to the screen.
        return ticketRepository.getTicketData(shouldRefresh) {
            sendRefreshEvent()
        }
    }

    private fun sendRefreshEvent() {
        // The Unit payload carries no data; only the arrival of the event matters.
        refreshEvent.value = Event(Unit)
    }
}
