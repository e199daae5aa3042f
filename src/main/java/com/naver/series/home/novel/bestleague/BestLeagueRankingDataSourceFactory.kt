/*
 * Builds a new ranking data source whenever paging asks for one, and publishes each new source so
 * observers can reach its live state.
 */
package com.naver.series.home.novel.bestleague

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.model.contents.ContentsHomeItemVO

class BestLeagueRankingDataSourceFactory(
    val seriesApiService: SeriesApiService,
    val rankingType: BestLeagueRankingType,
    val genreNo: Int
) : DataSource.Factory<Int, ContentsHomeItemVO>() {
    /**
     * Holds the most recently created source; postValue lets create() run off the main thread.
     */
    val sourceLiveData = MutableLiveData<BestLeagueRankingDataSource>()

    override fun create(): DataSource<Int, ContentsHomeItemVO> {
        return BestLeagueRankingDataSource(seriesApiService, rankingType, genreNo).also {
            sourceLiveData.postValue(it)
        }
    }
}
