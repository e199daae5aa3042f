/*
 * Paging source for the gift box list that fetches the items in one blocking request in
 * loadInitial and returns nothing for later ranges. Each initial load posts LOADING, then LOADED
 * or an error state, to both networkState and initialLoad. It also pushes the server's free ticket
 * count into the LiveData passed in by the caller.
 */
package com.naver.series.locker.giftbox

import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource

import com.naver.series.home.model.GiftBox
import com.naver.series.home.model.GiftBoxRespone
import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.repository.remote.model.NetworkState

/**
 * position is the index reported for the first loaded item, 0 by default.
 */
class GiftBoxDataSource(val issuableFreeTicketCount: MutableLiveData<Int>, val position: Int = 0) :
    PositionalDataSource<GiftBox>() {

    val networkState = MutableLiveData<NetworkState>()
    val initialLoad = MutableLiveData<NetworkState>()

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<GiftBox>) {
        // Always an empty page, so the list never grows past the initial load.
        callback.onResult(listOf())
    }

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<GiftBox>) {
        val call = SeriesApiRepository.service.getGiftBoxList(params.requestedStartPosition, params.requestedLoadSize)

        networkState.postValue(NetworkState.LOADING)
        initialLoad.postValue(NetworkState.LOADING)
        try {
            // execute blocks the current thread, which is why results go out through postValue, as
            // postValue can be called from any thread.
            val response = call.execute()

            networkState.postValue(NetworkState.LOADED)
            initialLoad.postValue(NetworkState.LOADED)

            // Posts null when the body is null, so observers must handle a null count.
            issuableFreeTicketCount.postValue(response.body()?.issuableFreeTicketCount)
            // A null body or list yields an empty page rather than an error.
            val list = response.body()?.giftBoxItemList ?: listOf()
            callback.onResult(list, position)
        } catch (e: Exception) {
            val networkState = NetworkState.fromError(e)

            this@GiftBoxDataSource.networkState.postValue(networkState)
            this@GiftBoxDataSource.initialLoad.postValue(networkState)
        }
    }
}
