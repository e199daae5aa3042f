/*
 * Each call wires up one hourly-free paged list from a new data source factory, a paging config
 * and a LivePagedListBuilder. These are bundled with the factory's side LiveData into a
 * HourlyPassListResult. The recommend list, service type and title go through toSingleLiveEvent,
 * while network state and emptiness are handed on directly.
 */
package com.naver.series.freebox.hourlyfree

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.toSingleLiveEvent
import com.naver.series.freebox.hourlyfree.model.HourlyFreeItem
import com.naver.series.freebox.hourlyfree.model.HourlyFreeRecommendList
import com.naver.series.repository.remote.LegacySeriesApiService
import com.naver.series.repository.remote.PagedListResult
import com.naver.series.repository.remote.model.NetworkState
import javax.inject.Inject

class HourlyFreeListRepository @Inject constructor(
    val seriesApiService: LegacySeriesApiService
) {

    fun getHourlyPassListResult(serviceType: String?, recommendContentsSize: Int): HourlyPassListResult {
        val factory = HourlyFreeListDataSourceFactory(seriesApiService, serviceType, recommendContentsSize)

        // Without placeholders the list holds only loaded items. Under Paging defaults, the first
        // load asks for three pages (90 items), then 30 per page.
        val pagingConfig = PagedList.Config.Builder()
            .setPageSize(30)
            .setEnablePlaceholders(false)
            .build()

        // The builder calls factory.create() once the LiveData becomes active, and again after
        // each invalidation.
        val livePagedList = LivePagedListBuilder(factory, pagingConfig).build()
        val networkState = factory.networkState
        val recommendList = factory.recommendList.toSingleLiveEvent()
        val responseServiceType = factory.responseServiceType.toSingleLiveEvent()
        val contentsTitle = factory.contentsTitle.toSingleLiveEvent()
        val isEmpty = factory.isEmpty

        return HourlyPassListResult(livePagedList, networkState, recommendList, responseServiceType, contentsTitle, isEmpty)
    }


    /**
     * Only the recommend list, service type and title are new fields here; the paged list, network
     * state and emptiness go to PagedListResult.
     */
    class HourlyPassListResult(
        pagedList: LiveData<PagedList<HourlyFreeItem>>,
        networkState: LiveData<NetworkState>,
        val recommendList: LiveData<HourlyFreeRecommendList>,
        val responseServiceType: LiveData<ServiceType>,
        val contentsTitle: LiveData<String>,
        isEmpty: LiveData<Boolean>
    ) : PagedListResult<HourlyFreeItem>(pagedList, networkState, isEmpty = isEmpty)

}
