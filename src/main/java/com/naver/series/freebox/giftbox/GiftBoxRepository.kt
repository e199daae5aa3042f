/*
 * Supplies gift box data in two ways: as a LiveData paged list, and through a blocking receive
 * call. getGiftBoxData builds a paging config and a data source factory fed with the ticket-count
 * LiveData and the start position. It returns the list together with the network state of
 * whichever source the factory publishes. giftBoxReceive executes its request synchronously on the
 * calling thread.
 */
package com.naver.series.freebox.giftbox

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
        // Both the first load and each later page ask for pageSize items (200 by default), and the
        // next page is fetched when 5 items remain.
        val config = PagedList.Config.Builder()
            .setInitialLoadSizeHint(pageSize)
            .setPageSize(pageSize)
            .setPrefetchDistance(5)
            .setEnablePlaceholders(false)
            .build()
        val sourceFactory = GiftBoxDataSourceFactory(issuableFreeTicketCount, position)
        val liveData = LivePagedListBuilder(sourceFactory, config).build()
        // switchMap follows the newest data source, so after an invalidation the state comes from
        // the replacement source, not the stale one.
        val networkState = sourceFactory.sourceLiveData.switchMap { it.networkState }
        return PagedListResult(liveData, networkState, isEmpty = sourceFactory.isEmpty)
    }

    @Throws(IOException::class)
    fun giftBoxReceive(contentsNo: Int, seq: Int): Response<ReceiveGiftBoxResponse> {
        // execute() blocks, so callers must stay off the main thread; IOException propagates, and
        // a non-2xx reply returns as a Response.
        return SeriesApiRepository.service.giftBoxReceived(contentsNo, seq).execute()
    }
}
