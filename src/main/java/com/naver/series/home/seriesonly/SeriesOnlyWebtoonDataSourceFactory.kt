/*
 * Builds the paged data sources for the series-only webtoon list and publishes each one as it is
 * made. A source fetches a page by start and size with a blocking Retrofit call and keeps only the
 * result's contentsList.
 */
package com.naver.series.home.seriesonly

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.naver.series.common.paging.SeriesApiDataSource
import com.naver.series.home.seriesonly.model.SeriesOnlyWebtoonItem
import com.naver.series.home.seriesonly.model.SeriesOnlyWebtoonResult
import com.naver.series.repository.remote.SeriesApiRepository

import retrofit2.Response

class SeriesOnlyWebtoonDataSourceFactory : DataSource.Factory<Int, SeriesOnlyWebtoonItem>() {
    val sourceLiveData = MutableLiveData<SeriesOnlyWebtoonDataSource>()

    override fun create(): DataSource<Int, SeriesOnlyWebtoonItem> {
        val dataSource = SeriesOnlyWebtoonDataSource()
        // The paging library calls create() again after each invalidation, so this LiveData moves
        // on to the newest source.
        sourceLiveData.postValue(dataSource)
        return dataSource
    }

    class SeriesOnlyWebtoonDataSource : SeriesApiDataSource<SeriesOnlyWebtoonResult, SeriesOnlyWebtoonItem>() {
        override fun request(start: Int, size: Int): Response<SeriesOnlyWebtoonResult> =
                SeriesApiRepository.service.getSeriesOnlyWebtoonList(start, size).execute()

        override fun map(result: SeriesOnlyWebtoonResult): List<SeriesOnlyWebtoonItem>? = result.contentsList
    }
}
