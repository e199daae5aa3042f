/*
 * Builds a LiveData paged list of bundle volumes in pages of 30, plus a network state stream that
 * follows whichever data source the factory currently exposes. Each getPagedList call creates a
 * new factory and keeps it, so the extended flag can be pushed to it later.
 */
package com.naver.series.end.repository

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.naver.series.end.bundle.EndBundleVolumeListDataSourceFactory
import com.naver.series.end.model.BundleVolumeModel
import com.naver.series.repository.remote.LegacySeriesApiService
import com.naver.series.data.model.common.PagedListResult
import javax.inject.Inject

class BundleVolumeListRepository @Inject constructor(
    val seriesApiService: LegacySeriesApiService
) {
    private var dataSourceFactory: EndBundleVolumeListDataSourceFactory? = null

    fun getPagedList(contentsNo: Int, defaultTotalCount: Int): PagedListResult<BundleVolumeModel> {
        val pagedConfig =
            PagedList.Config.Builder().setPageSize(30).build()

        val dataSourceFactory = EndBundleVolumeListDataSourceFactory(
            contentsNo, seriesApiService, defaultTotalCount
        ).also { this.dataSourceFactory = it }
        val pagedList = LivePagedListBuilder(dataSourceFactory, pagedConfig).build()
        // switchMap re-subscribes when the factory replaces its data source, so networkState
        // tracks the current source rather than the first.
        val networkState = dataSourceFactory.dataSource.switchMap {
            it.networkState
        }

        return PagedListResult(pagedList, networkState)
    }

    var extended: Boolean = false
        set(value) {
            field = value
            dataSourceFactory?.extended = value
        }
}
