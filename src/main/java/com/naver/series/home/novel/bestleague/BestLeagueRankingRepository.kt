/*
 * Wires the ranking factory into a live paged list and exposes the paging state alongside it.
 */
package com.naver.series.home.novel.bestleague

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.model.contents.ContentsHomeItemVO
import com.naver.series.home.common.Paging
import com.naver.series.data.model.common.PagedListResult
import javax.inject.Inject

class BestLeagueRankingRepository @Inject constructor(
    private val seriesApiService: SeriesApiService
) {

    /**
     * Each call builds its own factory, so the results for different types or genres never share
     * sources.
     */
    fun getBestLeagueRankedContentList(
        rankingType: BestLeagueRankingType,
        genreNo: Int
    ): PagedListResult<ContentsHomeItemVO> {
        val dataSourceFactory = BestLeagueRankingDataSourceFactory(seriesApiService, rankingType, genreNo)
        val config = Paging.defaultConfig()

        val data = LivePagedListBuilder(dataSourceFactory, config).build()
        // switchMap moves to each source as the factory posts it, so after an invalidation
        // networkState, apiError and endOfList follow the new source, not the old one.
        val networkState = dataSourceFactory.sourceLiveData.switchMap { it.networkState }
        val apiError = dataSourceFactory.sourceLiveData.switchMap { it.apiError }
        val endOfList = dataSourceFactory.sourceLiveData.switchMap { it.endOfList }

        return PagedListResult(data, networkState, apiError, endOfList)
    }
}
