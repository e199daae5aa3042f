/*
 * Builds a LiveData paged list of time-deal contents for one service type, genre and sort. It also
 * exposes network state, API error and end-of-list signals that follow the data source currently
 * in use. The result is returned as a single PagedListResult.
 */
package com.naver.series.home.common.timedeal

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.Contents
import com.naver.series.home.common.ListOptions
import com.naver.series.home.common.Paging
import com.naver.series.data.model.common.PagedListResult
import javax.inject.Inject

class TimeDealContentsRepository @Inject constructor(
        private val contentsMapper: ContentsMapper
) {

    fun loadTimeDealContentsList(
            serviceType: ServiceType,
            genreNo: Int?,
            sortType: ListOptions.SortTypeUiState
    ): PagedListResult<Contents> {
        // A new factory per call, so each combination of arguments gets its own data source chain.
        val factory = TimeDealContentsDataSourceFactory(contentsMapper, serviceType, genreNo, sortType)
        val config = Paging.defaultConfig()
        val data = LivePagedListBuilder(factory, config).build()
        // switchMap re-subscribes whenever the factory publishes a new data source, so after
        // invalidation these signals come from the new source, not the stale one.
        val networkState = factory.dataSource.switchMap { it.networkState }
        val apiError = factory.dataSource.switchMap { it.apiError }
        val endOfList = factory.dataSource.switchMap { it.endOfList }
        return PagedListResult(data, networkState, apiError, endOfList)
    }
}
