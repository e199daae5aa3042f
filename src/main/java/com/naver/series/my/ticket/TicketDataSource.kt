/*
 * Loads the user's ticket list for the Paging library through blocking calls to
 * SeriesApiRepository, with useable sent in every request. Both load methods post LOADING before
 * the call, then either LOADED or an error state built by NetworkState.fromError, so observers of
 * networkState can follow each load.
 */
package com.naver.series.my.ticket

import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import com.naver.series.my.ticket.model.TicketItem
import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.repository.remote.model.NetworkState

class TicketDataSource(val useable: Boolean, val position: Int = 0) :
    PositionalDataSource<TicketItem>() {
    val networkState = MutableLiveData<NetworkState>()
    private val loadStateLiveData = MutableLiveData<NetworkState>()

    override fun loadInitial(
        params: LoadInitialParams,
        callback: LoadInitialCallback<TicketItem>
    ) {

        // The first load sends only useable, not the params' requested start or size, and reports
        // the list at the constructor's position.
        val call = SeriesApiRepository.service.getMyTicketList(useable)
        // postValue is used because Paging runs these loads on a background thread, where setValue
        // would throw.
        networkState.postValue(NetworkState.LOADING)
        loadStateLiveData.postValue(NetworkState.LOADING)
        try {
            val response = call.execute()
            networkState.postValue(NetworkState.LOADED)
            loadStateLiveData.postValue(NetworkState.LOADED)
            // A missing body yields an empty list, so a null response body gives zero rows.
            callback.onResult(response.body()?.contentsList ?: emptyList(), position)
        } catch (e: Exception) {
            val state = NetworkState.fromError(e)
            networkState.postValue(state)
            loadStateLiveData.postValue(state)
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<TicketItem>) {
        // Later pages pass startPosition and loadSize, for example start 20 and size 20 for the
        // rows after the first twenty.
        val call =
            SeriesApiRepository.service.getMyTicketList(useable, params.startPosition, params.loadSize)
        networkState.postValue(NetworkState.LOADING)
        loadStateLiveData.postValue(NetworkState.LOADING)
        try {
            val response = call.execute()
            networkState.postValue(NetworkState.LOADED)
            loadStateLiveData.postValue(NetworkState.LOADED)
            callback.onResult(response.body()?.contentsList ?: emptyList())
        } catch (e: Exception) {
            val state = NetworkState.fromError(e)
            networkState.postValue(state)
            loadStateLiveData.postValue(state)
        }
    }
}
