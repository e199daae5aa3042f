/*
 * Paging source that fetches the user's ticket list through LegacySeriesApiService, with useable
 * passed as the filter. loadInitial requests the list without paging arguments and places the
 * results at the constructor's position. loadRange asks for params.startPosition and
 * params.loadSize. Each load posts running, then success or failed(exception), to both LiveData.
 */
package com.naver.series.feature.ticket

import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.model.network.ticket.TicketItemResponse
import com.naver.series.domain.model.common.NetworkState

class TicketDataSource(private val useable: Boolean, private val position: Int, private val legacySeriesApiService: LegacySeriesApiService) : PositionalDataSource<TicketItemResponse>() {
    val loadStateLiveData = MutableLiveData<NetworkState>()

    private val pageStateLiveData = MutableLiveData<NetworkState>()

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<TicketItemResponse>) {
        // The initial call ignores the sizes in params, and whatever the first response holds is
        // placed at position.
        val call = legacySeriesApiService.getMyTicketList(useable)
        loadStateLiveData.postValue(NetworkState.running)
        pageStateLiveData.postValue(NetworkState.running)

        try {
            // execute blocks the thread. Paging calls these loads off the main thread, which is
            // why every state change uses postValue.
            val response = call.execute()
            loadStateLiveData.postValue(NetworkState.success)
            pageStateLiveData.postValue(NetworkState.success)

            // A null body or null contentsList completes the load with zero items.
            val items = response.body()?.contentsList ?: emptyList()
            callback.onResult(items, position)
        } catch (exception: Exception) {
            val state = NetworkState.failed(exception)
            loadStateLiveData.postValue(state)
            pageStateLiveData.postValue(state)
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<TicketItemResponse>) {
        val call = legacySeriesApiService.getMyTicketList(useable, params.startPosition, params.loadSize)
        loadStateLiveData.postValue(NetworkState.running)
        pageStateLiveData.postValue(NetworkState.running)

        try {
            val response = call.execute()
            loadStateLiveData.postValue(NetworkState.success)
            pageStateLiveData.postValue(NetworkState.success)

            val items = response.body()?.contentsList ?: emptyList()
            callback.onResult(items)
        } catch (exception: Exception) {
            val state = NetworkState.failed(exception)
            loadStateLiveData.postValue(state)
            pageStateLiveData.postValue(state)
        }
    }
}
