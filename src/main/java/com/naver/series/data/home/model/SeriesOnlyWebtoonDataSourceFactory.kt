package com.naver.series.data.home.model

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.core.network.source.SeriesApiDataSource
import com.naver.series.data.model.network.home.SeriesOnlyWebtoonItemResponse
import com.naver.series.data.model.network.home.SeriesOnlyWebtoonResponse
import retrofit2.Response

/**
 * Unlike the other factories here, this one builds a single source in the constructor.
 */
class SeriesOnlyWebtoonDataSourceFactory constructor(
    legacySeriesApiService: LegacySeriesApiService
) : DataSource.Factory<Int, SeriesOnlyWebtoonItemResponse>() {

    private val dataSource = SeriesOnlyWebtoonDataSource(
        legacySeriesApiService
    )

    val dataSourceLiveData = MutableLiveData<SeriesOnlyWebtoonDataSource>()

    /**
     * Every call returns that same instance and posts it again, so observers may be handed a
     * source they already hold.
     */
    override fun create(): DataSource<Int, SeriesOnlyWebtoonItemResponse> = dataSource.also {
        dataSourceLiveData.postValue(it)
    }

    class SeriesOnlyWebtoonDataSource(
        private val legacySeriesApiService: LegacySeriesApiService
    ) : SeriesApiDataSource<SeriesOnlyWebtoonResponse, SeriesOnlyWebtoonItemResponse>() {

        override fun request(start: Int, size: Int): Response<SeriesOnlyWebtoonResponse> =
            legacySeriesApiService.getSeriesOnlyWebtoon(start, size).execute()

        /**
         * The response items are returned as they are, with no mapping.
         */
        override fun extractItems(result: SeriesOnlyWebtoonResponse): List<SeriesOnlyWebtoonItemResponse> {
            return result.contentsList
        }


    }
}
