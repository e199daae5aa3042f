/*
 * Supplies paged Series-only webtoon items: the factory makes a nested source each time the paging
 * library asks for one and posts it to dataSourceLiveData, and that source fetches a range through
 * the legacy service and passes the response items on unmapped.
 */
package com.naver.series.data.home.model

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.core.network.source.SeriesApiDataSource
import com.naver.series.data.model.network.home.SeriesOnlyWebtoonItemResponse
import com.naver.series.data.model.network.home.SeriesOnlyWebtoonResponse
import retrofit2.Response

/**
 * Builds a fresh source each time the paging library asks for one.
 */
class SeriesOnlyWebtoonDataSourceFactory constructor(
    private val legacySeriesApiService: LegacySeriesApiService
) : DataSource.Factory<Int, SeriesOnlyWebtoonItemResponse>() {

    /**
     * Holds the latest source made by create, set through postValue and so updated asynchronously.
     */
    val dataSourceLiveData = MutableLiveData<SeriesOnlyWebtoonDataSource>()

    /**
     * Every call returns a new instance and posts it to observers.
     */
    override fun create(): DataSource<Int, SeriesOnlyWebtoonItemResponse> =
        SeriesOnlyWebtoonDataSource(legacySeriesApiService).also {
            dataSourceLiveData.postValue(it)
        }

    class SeriesOnlyWebtoonDataSource(
        private val legacySeriesApiService: LegacySeriesApiService
    ) : SeriesApiDataSource<SeriesOnlyWebtoonResponse, SeriesOnlyWebtoonItemResponse>() {

        /**
         * Blocks until the legacy service answers; start and size come from the base class
         * unchanged.
         */
        override fun request(start: Int, size: Int): Response<SeriesOnlyWebtoonResponse> =
            legacySeriesApiService.getSeriesOnlyWebtoon(start, size).execute()

        override fun extractItems(result: SeriesOnlyWebtoonResponse): List<SeriesOnlyWebtoonItemResponse> {
            // The items are returned as the response models themselves, with no mapping step.
            return result.contentsList
        }


    }
}
