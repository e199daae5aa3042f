/*
 * Loads one best-league ranking list, fixed by ranking type and genre, a page at a time: the
 * paging base class asks for a range by start offset and size and receives the mapped items.
 */
package com.naver.series.data.home.model

import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.network.source.SeriesApiPagedKeyDataSource
import com.naver.series.data.mapper.contents.ranking.RankedContentsMapper
import com.naver.series.data.model.common.BestLeagueRankingType
import com.naver.series.data.model.network.rank.GetRankingsBestLeagueResponse
import com.naver.series.domain.model.contents.ranking.RankedContents
import retrofit2.Response

class BestLeagueRankingDataSource(
    private val seriesApiService: SeriesApiService,
    private val rankingType: BestLeagueRankingType,
    private val genreNo: Int,
    private val rankedContentsMapper: RankedContentsMapper
) : SeriesApiPagedKeyDataSource<GetRankingsBestLeagueResponse, RankedContents>() {
    /**
     * Runs the call synchronously and returns the raw Retrofit response.
     */
    override fun requestPage(start: Int, size: Int): Response<GetRankingsBestLeagueResponse> =
        seriesApiService.getBestLeagueRankings(rankingType.name, genreNo, start, size).execute()

    /**
     * Each entry's data maps to one ranked item, so an empty contents list gives an empty page.
     */
    override fun extractItems(result: GetRankingsBestLeagueResponse): List<RankedContents> =
        result.contentsList.map { rankedContentsMapper.map(it.data) }
}
