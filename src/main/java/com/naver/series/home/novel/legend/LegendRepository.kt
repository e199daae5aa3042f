/*
 * Connects the legend paging pieces. Each call creates a data source factory, builds a LiveData of
 * PagedList with the shared default paging config, and exposes a network state that follows the
 * current data source.
 */
package com.naver.series.home.novel.legend

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.common.Paging
import com.naver.series.home.model.LegendItem
import com.naver.series.repository.remote.PagedListResult

class LegendRepository {

    /**
     * networkState uses switchMap over sourceLiveData, so after a refresh creates a new
     * LegendDataSource, observers move to that source's state instead of staying on the old one.
     */
    fun getLegendData(serviceType: ServiceType, position: Int = 0): PagedListResult<LegendItem> {
        return LegendDataSourceFactory(serviceType, position).let { sourceFactory ->
            LivePagedListBuilder(sourceFactory, Paging.defaultConfig())
                .build()
                .let { pagedList ->
                    PagedListResult(
                        pagedList = pagedList,
                        networkState = sourceFactory.sourceLiveData.switchMap { it.networkState }
                    )
                }
        }
    }
}
