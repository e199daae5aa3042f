/*
 * Pages webtoon listings from the legacy series API, 30 items per page and without placeholders.
 * One data source factory is created with the repository and shared by every paged list it builds.
 * Paging state is read through switchMap on that factory's sourceLiveData.
 */
package com.naver.series.data.home

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.home.model.SeriesOnlyWebtoonDataSourceFactory
import com.naver.series.data.model.common.PagedListResult

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SeriesOnlyWebtoonRepositoryImpl @Inject constructor(
    legacySeriesApiService: LegacySeriesApiService
) {
    /**
     * Kept for the repository's life, so repeated getPagedListResult calls and
     * getDataSourceFactory callers all use the same factory.
     */
    private val dataSourceFactory = SeriesOnlyWebtoonDataSourceFactory(
        legacySeriesApiService
    )

    /**
     * The initial load equals the page size, so the first load fetches 30 items. More loading
     * starts once the list is within 5 items of its end.
     */
    private fun createPagedListConfig(): PagedList.Config = PagedList.Config.Builder()
        .setPageSize(SERIES_ONLY_WEBTOON_PAGE_SIZE)
        .setInitialLoadSizeHint(SERIES_ONLY_WEBTOON_PAGE_SIZE)
        .setPrefetchDistance(5)
        .setEnablePlaceholders(false)
        .build()


    /**
     * The PagedList goes into dataList, while the state LiveData fills the field named pagedList.
     */
    fun getPagedListResult() = LivePagedListBuilder(
        dataSourceFactory,
        createPagedListConfig()
    ).build().let { data ->
        PagedListResult(
            dataList = data,
            pagedList = dataSourceFactory.sourceLiveData.switchMap(SeriesOnlyWebtoonDataSourceFactory.SeriesOnlyWebtoonDataSource::getPagedListState)
        )
    }

    fun getDataSourceFactory() = dataSourceFactory

    companion object {
        private const val SERIES_ONLY_WEBTOON_PAGE_SIZE = 30
    }
}
