/*
 * Exposes a paged ticket list that is rebuilt whenever useable changes. Each new value maps to a
 * fresh repository query, and switchMap forwards that query's paged list, network state and empty
 * flag. Since useable starts as true, the first query runs as soon as the outputs are observed.
 * The repository's end-of-list callback fires onItemAtEndLoadedEvent.
 */
package com.naver.series.my.ticket.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.naver.series.common.livedata.Event
import com.naver.series.my.ticket.TicketRepository
import com.naver.series.my.ticket.model.TicketItem
import com.naver.series.repository.remote.PagedListResult
import com.naver.series.repository.remote.model.NetworkState

class TicketViewModel : ViewModel() {
    val useable = MutableLiveData<Boolean>().apply { value = true }
    private val repository = TicketRepository()

    private val endLoadedEventSource = MutableLiveData<Event<Unit>>()
    val onItemAtEndLoadedEvent: LiveData<Event<Unit>> = endLoadedEventSource

    /**
     * map only recomputes while something downstream is observed, so no fetch happens before then.
     */
    private val repoResult: LiveData<PagedListResult<TicketItem>> = useable.map {
        fetchTicketData(it)
    }

    val dataList: LiveData<PagedList<TicketItem>> = repoResult.switchMap { it.pagedList }
    val networkState: LiveData<NetworkState> = repoResult.switchMap { it.networkState }
    val isEmpty: LiveData<Boolean> = repoResult.switchMap { it.isEmpty }

    private fun fetchTicketData(usable: Boolean): PagedListResult<TicketItem> {
        return repository.getTicketData(usable) {
            // setValue requires the main thread, so the repository must invoke this callback
            // there.
            endLoadedEventSource.value = Event(Unit)
        }
    }
}
