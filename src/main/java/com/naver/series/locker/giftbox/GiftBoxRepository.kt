/*
 * Builds the paged gift box list with its loading state, and sends the receive-gift request.
 * getGiftBoxData feeds a paging config and a data source factory into LiveData of pages.
 * refreshState follows the network state of whichever source the factory created last.
 */
package com.naver.series.locker.giftbox

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.naver.series.home.model.GiftBox
import com.naver.series.repository.remote.PagedListResult
import com.naver.series.repository.remote.SeriesApiRepository

import java.io.IOException

import retrofit2.Response

class GiftBoxRepository {
    fun getGiftBoxData(
        issuableFreeTicketCount: MutableLiveData<Int>,
        position: Int = 0,
        pageSize: Int = 200
    ): PagedListResult<GiftBox> {
        val pagedListConfig = PagedList.Config.Builder()
            .setInitialLoadSizeHint(pageSize)
            .setPageSize(pageSize)
            .setPrefetchDistance(5)
            .setEnablePlaceholders(false)
            .build()
        val factory = GiftBoxDataSourceFactory(issuableFreeTicketCount, position)
        val pagedList = LivePagedListBuilder(factory, pagedListConfig).build()
        // switchMap moves to each new source's networkState, so state from an invalidated source
        // is no longer observed.
        val refreshState = factory.sourceLiveData.switchMap({
            it.networkState
        })
        return PagedListResult(pagedList, refreshState)
    }

    /**
     * execute() runs the request synchronously on the calling thread and throws IOException on
     * network failure, so it must not be called on the main thread.
     */
    @Throws(IOException::class)
    fun giftBoxReceive(contentsNo: Int, seq: Int): Response<ReceiveGiftBoxResponse> = SeriesApiRepository.service.giftBoxReceived(contentsNo, seq).execute()
}
