/*
 * Fetches ticket data through SeriesApiRepository.service: charge and usage details for one
 * contentsNo, each returning the body on success and null otherwise, plus a LiveData paged ticket
 * list. The paged list comes with a network state that tracks the factory's current
 * TicketDataSource, and with an end-of-list flag driven by paging boundary callbacks.
 */
package com.naver.series.my.ticket

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.naver.series.my.ticket.model.TicketDetailContents
import com.naver.series.my.ticket.model.TicketItem
import com.naver.series.repository.remote.PagedListResult
import com.naver.series.repository.remote.SeriesApiRepository

class TicketRepository {
    /**
     * switchMap passes in each data source that the factory publishes, so the returned network
     * state follows the latest one.
     */
    private fun toNetworkState(source: TicketDataSource) = source.networkState

    suspend fun getTicketChargeData(contentsNo: Int, position: Int = 0, pageSize: Int = 25): TicketDetailContents? {
        val response = SeriesApiRepository.service.getMyTicketCharges(contentsNo, position, pageSize)
        return if (response.isSuccessful) response.body() else null
    }

    fun getTicketData(usable: Boolean, position: Int = 0, pageSize: Int = 25, onItemAtEndLoadedCallback : () -> Unit):PagedListResult<TicketItem>{
        // With the default pageSize of 25, the first load and each later page ask for 25 items,
        // and the next page is requested once the list is within 5 items of its end.
        val config = PagedList.Config.Builder().setInitialLoadSizeHint(pageSize).setPageSize(pageSize).setPrefetchDistance(5).setEnablePlaceholders(false).build()
        val sourceFactory = TicketDataSourceFactory(usable, position)
        val endOfListState = MutableLiveData<Boolean>()
        val pagingList = LivePagedListBuilder<Int, TicketItem>(sourceFactory, config).setBoundaryCallback(
                object : PagedList.BoundaryCallback<TicketItem>() {
                    override fun onZeroItemsLoaded() {
                        super.onZeroItemsLoaded()
                        // An empty first load sets end of list to true; any boundary load that has
                        // items sets it back to false.
                        endOfListState.postValue(true)
                    }
                    override fun onItemAtEndLoaded(itemAtEnd: TicketItem) {
                        super.onItemAtEndLoaded(itemAtEnd)
                        endOfListState.postValue(false)
                        onItemAtEndLoadedCallback.invoke()
                    }
                    override fun onItemAtFrontLoaded(itemAtFront: TicketItem) {
                        super.onItemAtFrontLoaded(itemAtFront)
                        endOfListState.postValue(false)
                    }
                }
        ).build()
        val networkState = sourceFactory.sourceLiveData.switchMap(this::toNetworkState)
        return PagedListResult(pagingList, networkState, endOfList = endOfListState)
    }

    fun getTicketUsageData(contentsNo: Int, position: Int = 0, pageSize: Int = 25): TicketDetailContents? {
        // execute() runs the call synchronously, so callers must keep this off the main thread.
        val response = SeriesApiRepository.service.getMyTicketUsages(contentsNo,position, pageSize).execute()
        return when {
            response.isSuccessful -> response.body()
            else -> null
        }

    }
}
