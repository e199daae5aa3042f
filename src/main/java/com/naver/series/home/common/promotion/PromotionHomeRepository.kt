/*
 * Builds the daily-free paged list for a service type, genre and sort. It returns the list with
 * network-state and sub-menu streams taken from whichever data source is current.
 */
package com.naver.series.home.common.promotion

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.common.InitialDataCache
import com.naver.series.home.common.ListOptions
import kotlinx.coroutines.CoroutineScope

class PromotionHomeRepository {
    /**
     * One cache for the repository, shared by every factory and data source it creates.
     */
    private val initialDataCache = InitialDataCache()

    fun getDailyFreeHomeData(
        scope: CoroutineScope,
        serviceType: ServiceType,
        genreNo: Int?,
        sortType: ListOptions.SortTypeUiState
    ): DailyFreePagedListResult {

        // Pages of 30 items, loading the next page when within 5 items of the end, with no
        // placeholders for unloaded rows.
        val config = PagedList.Config.Builder()
            .setInitialLoadSizeHint(30)
            .setPageSize(30)
            .setPrefetchDistance(5)
            .setEnablePlaceholders(false)
            .build()

        val dataSourceFactory = PromotionHomeDataSourceFactory(scope, serviceType, genreNo, sortType, initialDataCache = initialDataCache)

        val pagedList = LivePagedListBuilder(dataSourceFactory, config).build()

        return DailyFreePagedListResult(
            pagedList,
            dataSourceFactory.sourceLiveData.switchMap(PromotionHomeDataSource::networkState),
            dataSourceFactory.sourceLiveData.switchMap(PromotionHomeDataSource::subMenu)
        )
    }
}
