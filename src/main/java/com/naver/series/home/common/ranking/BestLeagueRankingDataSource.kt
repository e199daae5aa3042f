/*
 * Loads best-league ranking pages for one ranking type and genre number. request fetches a page
 * synchronously through the shared API service, and map turns the result into the page's items.
 */
package com.naver.series.home.common.ranking

import com.naver.series.common.paging.SeriesApiPagedKeyDataSource
import com.naver.series.home.common.ranking.model.RankingHomeItem
import com.naver.series.home.common.ranking.model.RankingHomeItemResult
import com.naver.series.repository.remote.SeriesApiRepository
import retrofit2.Response
import java.util.ArrayList

class BestLeagueRankingDataSource(
    private val rankingType: BestLeagueRankingType,
    val genreNo: Int
) : SeriesApiPagedKeyDataSource<RankingHomeItemResult, RankingHomeItem>() {

    override fun request(start: Int, size: Int): Response<RankingHomeItemResult> {
        return SeriesApiRepository.service
            .getBestLeagueRankingContents(rankingType, genreNo, start, size)
            .execute()
    }

    override fun map(result: RankingHomeItemResult): List<RankingHomeItem>? {
        // Stores the page's hasMore flag in the inherited field, and that flag also picks the
        // branch below.
        hasMore = result.hasMore
        return when {
            hasMore -> {
                result.contentsList
            }
            else -> {
                // On the last page the items are copied into a new list, and unlike
                // RankingDataSource no footer is added.
                ArrayList<RankingHomeItem>().let {
                    it.addAll(result.contentsList)
                    it
                }
            }
        }
    }
}
