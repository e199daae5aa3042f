/*
 * Builds the paging data source for the daily-free participation list. Each create call makes a
 * fresh source. That source fetches one page from the series API by start offset and page size,
 * then maps the response to its list of models. Every new source is also posted to a LiveData, so
 * observers can reach the latest one.
 */
package com.naver.series.my.dailyfree

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.common.paging.SeriesApiDataSource
import com.naver.series.my.dailyfree.model.DailyFreeParticipationModel
import com.naver.series.my.dailyfree.model.DailyFreeParticipationResponse
import com.naver.series.repository.remote.LegacySeriesApiService
import retrofit2.Response

class DailyFreeParticipationDataSourceFactory(val seriesApiService: LegacySeriesApiService) :
    DataSource.Factory<Int, DailyFreeParticipationModel>() {

    val sourceLiveData = MutableLiveData<DailyFreeParticipationDataSource>()

    override fun create(): DataSource<Int, DailyFreeParticipationModel> =
        DailyFreeParticipationDataSource(seriesApiService).also(sourceLiveData::postValue)

    class DailyFreeParticipationDataSource(val seriesApiService: LegacySeriesApiService) :
        SeriesApiDataSource<DailyFreeParticipationResponse, DailyFreeParticipationModel>() {
        override fun request(start: Int, size: Int): Response<DailyFreeParticipationResponse> {
            // execute() runs the call synchronously and blocks the calling thread until the
            // response arrives.
            return seriesApiService.getDailyFreeParticipation(start, size).execute()
        }

        override fun map(result: DailyFreeParticipationResponse): List<DailyFreeParticipationModel>? {
            // A null list is returned as is and left to the base data source.
            return result.dailyFreeParticipationList
        }
    }
}
