/*
 * Builds a new best-league ranking source with the same service, type, genre and mapper each time
 * the paging library asks for one, and publishes it so observers can reach the current source.
 */
package com.naver.series.data.home.model

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.contents.ranking.RankedContentsMapper
import com.naver.series.data.model.common.BestLeagueRankingType
import com.naver.series.domain.model.contents.ranking.RankedContents

class BestLeagueRankingDataSourceFactory(
    private val seriesApiService: SeriesApiService,
    private val rankingType: BestLeagueRankingType,
    private val genreNo: Int,
    private val rankedContentsMapper: RankedContentsMapper
) : DataSource.Factory<Int, RankedContents>() {

    val sourceLiveData = MutableLiveData<BestLeagueRankingDataSource>()

    override fun create(): DataSource<Int, RankedContents> {
        val source = BestLeagueRankingDataSource(
            seriesApiService,
            rankingType,
            genreNo,
            rankedContentsMapper
        )
        // postValue is asynchronous, so observers may see the new source only after create has
        // already returned it.
        sourceLiveData.postValue(source)
        return source
    }

}
