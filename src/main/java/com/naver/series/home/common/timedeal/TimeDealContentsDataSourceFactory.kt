/*
 * Builds a new TimeDealContentsDataSource each time the paging library asks for one, reusing the
 * same mapper, service type, genre and sort. Each new source is published through LiveData, so
 * observers can reach the current one.
 */
package com.naver.series.home.common.timedeal

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.Contents
import com.naver.series.home.common.ListOptions

class TimeDealContentsDataSourceFactory(
    private val mapper: ContentsMapper,
    private val serviceType: ServiceType,
    private val genreNo: Int?,
    private val sortType: ListOptions.SortTypeUiState
) : DataSource.Factory<Int, Contents>() {

    private val dataSourceLiveData = MutableLiveData<TimeDealContentsDataSource>()

    /** Emits each data source created by this factory. */
    val dataSource: MutableLiveData<TimeDealContentsDataSource>
        get() = dataSourceLiveData

    override fun create(): DataSource<Int, Contents> {
        val dataSource = TimeDealContentsDataSource(mapper, serviceType, genreNo, sortType)
        // postValue is used because create may run off the main thread; if several sources are
        // posted quickly, observers may see only the latest.
        dataSourceLiveData.postValue(dataSource)
        return dataSource
    }
}
