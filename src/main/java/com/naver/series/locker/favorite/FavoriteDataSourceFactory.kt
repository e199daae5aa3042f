/*
 * Creates favorite data sources for one service type and sort order. Each new source is published
 * through sourceLiveData, so the repository can follow the latest source's network state.
 */
package com.naver.series.locker.favorite

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.common.ListOptions
import com.naver.series.home.model.FavoriteItem

class FavoriteDataSourceFactory(
    val serviceType: ServiceType?,
    val sortType: ListOptions.SortTypeUiState
) : DataSource.Factory<Int, FavoriteItem>() {
    val sourceLiveData = MutableLiveData<FavoriteDataSource>()

    override fun create(): DataSource<Int, FavoriteItem> {
        val source = FavoriteDataSource(serviceType, sortType)
        // Paging may call create off the main thread, so postValue is used and observers see the
        // source asynchronously.
        sourceLiveData.postValue(source)
        return source
    }
}
