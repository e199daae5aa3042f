/*
 * Loads ticket data through LegacySeriesApiService: a suspend one-shot request for a content's
 * charge details, and a LiveData paged list of tickets built from TicketDataSourceFactory.
 * getTicketData returns that list with two signals: network state from whichever data source the
 * factory currently exposes, and an emptiness flag driven by the boundary callbacks.
 */
package com.naver.series.feature.ticket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.model.common.PagedListResult
import com.naver.series.data.model.network.ticket.TicketDetailContentsResponse
import com.naver.series.data.model.network.ticket.TicketItemResponse
import com.naver.series.domain.model.common.NetworkState
import javax.inject.Inject

class TicketRepositoryImpl @Inject constructor(
    private val legacySeriesApiService: LegacySeriesApiService,
) {

    // 충전 내역 단일 리턴.
    suspend fun getTicketChargeData(
        contentsNo: Int,
        position: Int = 0,
        pageSize: Int = 25
    ): TicketDetailContentsResponse? {
        val res =
            legacySeriesApiService.getTicketDetailContents(contentsNo, position, pageSize)
        // Non-successful responses become null, as does a successful one without a body;
        // exceptions thrown by the call are not caught here.
        return if (res.isSuccessful)
            res.body()
        else
            null
    }

    // 티켓 이용권 리스트
    fun getTicketData(
        usable: Boolean,
        position: Int = 0,
        pageSize: Int = 25,
        onItemAtEndLoadedCallback: () -> Unit
    ): PagedListResult<TicketItemResponse> {

        // Prefetching starts one page (pageSize items) before the end, and the first load hints
        // only 5 items, so with the default of 25 the first page can be smaller than later ones.
        val config = PagedList.Config.Builder()
            .setPrefetchDistance(pageSize)
            .setPageSize(pageSize)
            .setInitialLoadSizeHint(5)
            .setEnablePlaceholders(false)
            .build()

        val dataSourceFactory = TicketDataSourceFactory(usable, position, legacySeriesApiService)

        // Returned as isEmpty: true once a load finishes with no items, false once an item at
        // either end is loaded.
        val networkErrorSubject = MutableLiveData<Boolean>()

        // pagedList 사용. LivePagedListBuilder 설정
        val livePagedList = LivePagedListBuilder(dataSourceFactory, config)
            .setBoundaryCallback(object : PagedList.BoundaryCallback<TicketItemResponse>() {
                override fun onZeroItemsLoaded() {
                    super.onZeroItemsLoaded()

                    // zero items(초기 로딩)
                    networkErrorSubject.postValue(true)
                }

                override fun onItemAtEndLoaded(itemAtEnd: TicketItemResponse) {
                    super.onItemAtEndLoaded(itemAtEnd)

                    // requested items(page load)
                    networkErrorSubject.postValue(false)
                    // The caller's callback runs after the flag is reset, on every end-of-list
                    // load.
                    onItemAtEndLoadedCallback.invoke()
                }

                override fun onItemAtFrontLoaded(itemAtFront: TicketItemResponse) {
                    super.onItemAtFrontLoaded(itemAtFront)

                    // (for head load)
                    networkErrorSubject.postValue(false)
                }
            })
            .build()

        return PagedListResult(
            pagedList = livePagedList,
            networkState = dataSourceFactory.sourceLiveData.switchMap {
                getSourceLiveData(it)
            },
            isEmpty = networkErrorSubject
        )
    }

    private fun getSourceLiveData(
        it: TicketDataSource
    ): LiveData<NetworkState> {
        return it.loadStateLiveData
    }
}
