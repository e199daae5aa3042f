/*
 * Exposes the series-only webtoon list as a PagedListResult: a LiveData of pages built from the
 * shared factory, paired with the network state of whichever data source the factory made last.
 */
package com.naver.series.home.seriesonly

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder

import com.naver.series.home.common.Paging
import com.naver.series.home.seriesonly.model.SeriesOnlyWebtoonItem
import com.naver.series.data.model.common.PagedListResult

import javax.inject.Inject

class SeriesOnlyWebtoonRepository @Inject constructor() {
    private val sourceFactory = SeriesOnlyWebtoonDataSourceFactory()

    /**
     * Each call builds a new PagedList LiveData, but all of them share the one factory.
     */
    fun getSeriesOnlyWebtoons(): PagedListResult<SeriesOnlyWebtoonItem> {
        val config = Paging.defaultConfig()
        val data = LivePagedListBuilder(sourceFactory, config).build()
        // switchMap drops the old source's state and follows the new one each time the factory
        // posts a fresh source.
        val networkState = sourceFactory.sourceLiveData.switchMap {
            it.networkState
        }
        return PagedListResult(data, networkState)
    }

    fun getSourceFactory(): SeriesOnlyWebtoonDataSourceFactory = sourceFactory
}
