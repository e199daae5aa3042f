/*
 * Holds the paged contents list and the ticket charge count for one detail screen and exposes both
 * as LiveData. Each call to fetchContents sends the current totalCount to the repository and
 * appends the returned page to the list. reload zeroes that count, so the next page replaces the
 * list instead. fetchTicketCount uses contentsNo, which callers set beforehand. Failures in either
 * load are logged and leave the LiveData unchanged.
 */
package com.naver.series.my.ticket.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.my.ticket.TicketRepository
import com.naver.series.my.ticket.model.TicketChargeCountData
import kotlinx.coroutines.launch
import network.ApiClient
import timber.log.Timber
import com.naver.series.viewer.comic.c_2

class TicketDetailViewModel : ViewModel(), LifecycleObserver {
    private val repository = TicketRepository()

    private var disposable: c_2? = null

    /**
     * fetchTicketCount reads this field, and 0 is sent when it is null; fetchContents takes its
     * own argument and never sets it.
     */
    var contentsNo: Int? = null
    /**
     * Holds the number of items currently in contents. reload resets it to 0 and each loaded page
     * updates it.
     */
    var totalCount: Int = 0
    var hasMore = false
    var title: String = ""

    private val mutableContents = MutableLiveData<List<Any>>()
    val contents: LiveData<List<Any>> = mutableContents

    private val mutableChargeCount = MutableLiveData<TicketChargeCountData>()
    val chargeCount: LiveData<TicketChargeCountData> = mutableChargeCount

    fun fetchContents(contentsNo: Int) {
        viewModelScope.launch {
            // Any exception, or a null result, ends the coroutine with no state changed.
            val result = try {
                repository.loadContents(contentsNo, totalCount)
            } catch (e: Exception) {
                Timber.d(e)
                null
            } ?: return@launch

            // Append the new page to the already loaded items when paging
            val list = mutableListOf<Any>()
            // When totalCount is 0, as on a first load or after reload, earlier items are dropped;
            // with 20 items held, a 10-item page gives 30.
            if (totalCount > 0)
                mutableContents.value?.let { list.addAll(it) }
            list.addAll(result.contentsList)

            hasMore = result.hasMore
            title = result.title
            totalCount = list.size
            mutableContents.value = list
        }
    }

    fun reload(contentsNo: Int) {
        totalCount = 0
        hasMore = false

        fetchContents(contentsNo)
    }

    /**
     * Runs on each ON_START only if this ViewModel has been added as an observer to a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun fetchTicketCount() {
        viewModelScope.launch {
            try {
                // An unsuccessful response or a null body leaves chargeCount unchanged.
                ApiClient.ticketService()
                    .getTicketCount(contentsNo ?: 0)
                    .takeIf { it.isSuccessful }
                    ?.body()
                    ?.let { mutableChargeCount.value = it }
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the c_2 instance, if one is set, when the ViewModel is cleared.
        disposable?.dispose()
    }
}
