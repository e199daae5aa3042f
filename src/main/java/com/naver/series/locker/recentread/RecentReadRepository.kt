/*
 * Builds a live paged list of recently read items for one user and service type, and pairs it with
 * the load-state LiveData of whichever data source is current.
 */
package com.naver.series.locker.recentread

import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.repository.remote.PagedListResult
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecentReadRepository @Inject constructor(
    private val dataSourceAssistedFactory: RecentReadContentsDataSource.DataSourceAssistedFactory
) {
    companion object

    /**
     * Pages hold 20 items and placeholders are on, so the list is sized from the total that the
     * data source reports in loadInitial.
     */
    private val pagedListConfig = PagedList.Config.Builder()
        .setPageSize(20)
        .setEnablePlaceholders(true)
        .build()

    fun getMergedPagedList(userId: String, serviceType: ServiceType?): PagedListResult<RecentRead> {
        val factory = RecentReadContentsDataSource.Factory(
            assistedFactory = dataSourceAssistedFactory,
            userID = userId,
            serviceType = serviceType
        )
        val dataList = LivePagedListBuilder(factory, pagedListConfig).build()
        val networkState = factory.networkState
        return PagedListResult(dataList, networkState)
    }
}
