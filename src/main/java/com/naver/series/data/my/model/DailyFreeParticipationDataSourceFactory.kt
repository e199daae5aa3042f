/*
 * Builds paged data sources for the daily free participation list and publishes each newly created
 * source through LiveData. Every create call posts its new source to sourceLiveData, so observers
 * always hold the source currently in use. The source answers each page request with a blocking
 * Retrofit call using start and size, then takes the item list out of the response body.
 */
package com.naver.series.data.my.model

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.core.network.source.SeriesApiDataSource
import com.naver.series.data.model.network.my.DailyFreeParticipationItemResponse
import com.naver.series.data.model.network.my.DailyFreeParticipationResponse

import retrofit2.Response

internal class DailyFreeParticipationDataSourceFactory(
    private val seriesApiService: LegacySeriesApiService,
) : DataSource.Factory<Int, DailyFreeParticipationItemResponse>() {
    /**
     * Written with postValue, so it is updated asynchronously and may lag slightly behind the
     * create call that produced the source.
     */
    val sourceLiveData = MutableLiveData<DailyFreeParticipationDataSource>()
    override fun create(): DataSource<Int, DailyFreeParticipationItemResponse> {
        // A fresh source is made on each call, as the paging library expects after an
        // invalidation, and the previous source is simply replaced in the LiveData.
        return DailyFreeParticipationDataSource(seriesApiService)
            .also { sourceLiveData.postValue(it) }
    }

    class DailyFreeParticipationDataSource(
        private val seriesApiService: LegacySeriesApiService,
    ) : SeriesApiDataSource<DailyFreeParticipationResponse, DailyFreeParticipationItemResponse>() {
        override fun request(
            start: Int,
            size: Int,
        ): Response<DailyFreeParticipationResponse> {
            // execute runs synchronously, so this must be called off the main thread.
            return seriesApiService.getDailyFreeParticipation(start, size).execute()
        }

        override fun extractItems(result: DailyFreeParticipationResponse): List<DailyFreeParticipationItemResponse>? {
            // A null list is passed through unchanged.
            return result.dailyFreeParticipationList
        }
    }
}
