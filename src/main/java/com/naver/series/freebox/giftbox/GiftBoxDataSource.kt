/*
 * Loads gift box items for paging with one blocking request and reports progress through LiveData.
 * loadInitial runs the API call synchronously and posts LOADING and then LOADED, or an error, to
 * both networkState and initialLoad. It also pushes the server's issuable ticket count into the
 * LiveData the caller hands in. loadRange always returns an empty list, so no items arrive after
 * the initial load.
 */
package com.naver.series.freebox.giftbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import com.naver.series.home.model.GiftBox
import com.naver.series.home.model.GiftBoxRespone
import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.repository.remote.model.NetworkState

class GiftBoxDataSource(val issuableFreeTicketCount: MutableLiveData<Int>,
                        val position: Int = 0) : PositionalDataSource<GiftBox>() {
    val networkState = MutableLiveData<NetworkState>()
    val initialLoad = MutableLiveData<NetworkState>()

    private val mutableIsEmpty = MutableLiveData<Boolean>()
    val isEmpty: LiveData<Boolean> = mutableIsEmpty

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<GiftBox>) {
        val service = SeriesApiRepository.service
        val giftBoxList = service.getGiftBoxList(offset = params.requestedStartPosition, limit = params.requestedLoadSize)

        networkState.postValue(NetworkState.LOADING)
        initialLoad.postValue(NetworkState.LOADING)

        try {
            val response = giftBoxList.execute()
            networkState.postValue(NetworkState.LOADED)
            initialLoad.postValue(NetworkState.LOADED)

            // A null body leaves the posted count null and, below, the item list empty.
            issuableFreeTicketCount.postValue(response.body()?.issuableFreeTicketCount)
            val items = response.body()?.giftBoxItemList ?: listOf()

            mutableIsEmpty.postValue(items.isEmpty())

            // The items are reported as starting at the constructor's position, and no total count
            // is given.
            callback.onResult(items, position)
        } catch (exception: Exception) {
            val error = NetworkState.fromError(exception)
            networkState.postValue(error)
            initialLoad.postValue(error)

            // On failure, an empty list at position 0 still completes the load, and isEmpty keeps
            // its previous value.
            callback.onResult(listOf(), 0)
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<GiftBox>) {
        callback.onResult(listOf())
    }
}
