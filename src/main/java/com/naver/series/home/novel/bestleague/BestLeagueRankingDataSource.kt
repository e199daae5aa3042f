/*
 * Fetches one page of best-league ranking contents for a ranking type and genre, and turns each
 * response into list items for the inherited paged data source. The request blocks until the call
 * finishes, and map records whether more pages follow.
 */
package com.naver.series.home.novel.bestleague

import com.naver.series.common.paging.SeriesApiPagedKeyDataSource
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.model.contents.ContentsHomeItemVO
import com.naver.series.data.model.contents.ContentsHomeResultVO
import retrofit2.Response

class BestLeagueRankingDataSource(
    private val seriesApiService: SeriesApiService,
    private val rankingType: BestLeagueRankingType,
    val genreNo: Int
) : SeriesApiPagedKeyDataSource<ContentsHomeResultVO, ContentsHomeItemVO>() {

    override fun request(start: Int, size: Int): Response<ContentsHomeResultVO> {
        // Uses execute(), a blocking call, and passes the enum constant name such as "DAILY" as
        // the ranking type.
        return seriesApiService.getBestLeagueRankingContents(rankingType.name, genreNo, start, size).execute()
    }

    override fun map(result: ContentsHomeResultVO): List<ContentsHomeItemVO> {
        return mutableListOf<ContentsHomeItemVO>().run {
            // Copies the response's hasMore into the inherited flag before the items are returned,
            // so the paging base knows whether to ask for another page.
            hasMore = result.hasMore
            addAll(result.contentsList)
            if (hasMore) {
                result.contentsList
            } else {
                this
            }
        }
    }

}
