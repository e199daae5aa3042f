/*
 * Creates a best-league ranking source for the fixed type and genre each time paging asks for one,
 * and publishes it through sourceLiveData.
 */
package com.naver.series.home.common.ranking

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.home.common.ranking.model.RankingHomeItem

class BestLeagueRankingDataSourceFactory(
    val rankingType: BestLeagueRankingType,
    val genreNo: Int
) : DataSource.Factory<Int, RankingHomeItem>() {

    val sourceLiveData = MutableLiveData<BestLeagueRankingDataSource>()

    override fun create(): DataSource<Int, RankingHomeItem> {
        return BestLeagueRankingDataSource(rankingType, genreNo).also {
            // postValue may be called from any thread, and observers get the newest source later
            // on the main thread.
            sourceLiveData.postValue(it)
        }
    }
}
