/*
 * Loads a paged gift box list and lets a screen claim a gift from it. The list, its load state and
 * its emptiness all come from one repository result built at construction, which receives
 * issuableFreeTicketCount. Resuming an observing lifecycle or calling reload invalidates the
 * current data source, so paging builds a fresh one and emits a new list. Claiming runs a request
 * on the IO dispatcher, then posts either the item paired with the response body or an error into
 * networkState, which also mirrors the list's load state.
 */
package com.naver.series.locker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.naver.series.freebox.giftbox.GiftBoxRepository
import com.naver.series.freebox.giftbox.ReceiveGiftBoxResponse
import com.naver.series.home.model.GiftBox
import com.naver.series.repository.remote.model.NetworkState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class GiftBoxViewModel : ViewModel(), LifecycleObserver {
    private val repository = GiftBoxRepository()

    val issuableFreeTicketCount = MutableLiveData<Int>()

    val receiveResponse = MutableLiveData<Pair<GiftBox, ReceiveGiftBoxResponse?>>()

    /**
     * Built once per ViewModel; dataList, dataListNetworkState and isEmpty all read from this
     * single result.
     */
    private val giftBoxData = repository.getGiftBoxData(issuableFreeTicketCount)

    val dataList = giftBoxData.pagedList

    val dataListNetworkState = giftBoxData.networkState

    /**
     * Merges two producers into one stream: list loading states arrive through addSource, and
     * receiveGift posts its errors here directly.
     */
    val networkState = MediatorLiveData<NetworkState>().apply {
        addSource(dataListNetworkState) {
            postNetworkState(it)
        }
    }

    val isEmpty = giftBoxData.isEmpty

    private fun postNetworkState(state: NetworkState) {
        networkState.postValue(state)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun getGiftList() {
        // If no list has been emitted yet, this does nothing; otherwise invalidation makes the
        // builder create a new data source and reload from the start.
        dataList.value?.dataSource?.invalidate()
    }

    fun receiveGift(item: GiftBox) {
        Timber.tag(GiftBoxViewModel::class.java.name)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A thrown request is logged and posts an error state before ending the
                // job.
                val response = try {
                    repository.giftBoxReceive(item.contentsNo, item.contentsFreeTicketSequence)
                } catch (e: Exception) {
                    Timber.e(e)
                    networkState.postValue(NetworkState.fromError(e))
                    null
                } ?: return@launch

                // A non-2xx reply posts an error with no exception; on success the body in the
                // pair may still be null.
                if (response.isSuccessful) {
                    receiveResponse.postValue(item to response.body())
                } else {
                    networkState.postValue(NetworkState.fromError(null))
                }
            } catch (e: Exception) {
                Timber.e(e)
                networkState.postValue(NetworkState.fromError(e))
            }
        }
    }

    fun reload() {
        dataList.value?.dataSource?.invalidate()
    }
}
