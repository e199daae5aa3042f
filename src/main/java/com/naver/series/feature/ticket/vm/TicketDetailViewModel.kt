/*
 * Backs the ticket detail screen with two independent loads: a charge count fetched each time the
 * observed lifecycle starts, and a content list loaded page by page through the repository. Paging
 * state lives in loadedCount, hasMore and title, which getTicketChargeData updates after each
 * page. loadedCount is the offset sent with the next request, so resetAndLoad must clear it before
 * a fresh first page. The ViewModel must be registered as a lifecycle observer for the count to
 * load.
 */
package com.naver.series.feature.ticket.vm

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.model.network.ticket.TicketChargeCountResponse
import com.naver.series.data.model.network.ticket.TicketDetailItemResponse
import com.naver.series.feature.ticket.TicketRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class TicketDetailViewModel @Inject constructor(
    private val ticketRepository: TicketRepositoryImpl,
    private val legacySeriesApiService: LegacySeriesApiService
) : ViewModel(), DefaultLifecycleObserver {

    private val chargeCountData = MutableLiveData<TicketChargeCountResponse>()
    val chargeCountLiveData: LiveData<TicketChargeCountResponse> = chargeCountData

    private val contentsData = MutableLiveData<List<TicketDetailItemResponse>?>()
    val contentsLiveData: LiveData<List<TicketDetailItemResponse>?> = contentsData

    private var disposable: Disposable? = null

    /**
     * Sent to getTicketChargeCount, with 0 used while it is null.
     */
    var chargeCount: Int? = null
    /**
     * Number of items already held in contentsData, which is also the offset of the next page
     * request.
     */
    var loadedCount = 0
    var hasMore = false
    var title = ""

    /**
     * Runs on the main dispatcher and sets value directly; a failure status, a null body or an
     * exception leaves the previous count unchanged.
     */
    private fun fetchTicketCount() {
        viewModelScope.launch {
            try {
                val response = legacySeriesApiService.getTicketChargeCount(chargeCount ?: 0)
                if (response.isSuccessful) {
                    response.body()?.let {
                        chargeCountData.value = it
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * With loadedCount at 0, the following load replaces the list instead of appending to it.
     */
    fun resetAndLoad(contentsNo: Int) {
        loadedCount = 0
        hasMore = false
        getTicketChargeData(contentsNo)
    }

    fun getTicketChargeData(contentsNo: Int) {
        viewModelScope.launch {
            val response = try {
                ticketRepository.getTicketChargeData(
                    contentsNo, loadedCount
                ) ?: return@launch
            } catch (e: Exception) {
                Timber.e(e)
                return@launch
            }

            // Append to the already loaded page when continuing past the first one
            val contents = arrayListOf<TicketDetailItemResponse>().apply {
                if (loadedCount > 0) {
                    contentsData.value?.let {
                        addAll(it)
                    }
                }
                addAll(response.contentsList)
            }

            hasMore = response.hasMore
            title = response.title
            // For example, 20 items already shown plus a 20-item page gives 40, the offset for the
            // next request.
            loadedCount = contents.size
            contentsData.value = contents
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    /**
     * Runs on every start of the owner, so returning to the screen refreshes the count.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        fetchTicketCount()
    }
}
