/*
 * Builds paged ranking lists for one service type. Each method creates a data source factory and
 * passes it to LivePagedListBuilder with the default paging config. It returns the paged list
 * along with network state, API error and end-of-list streams. Those streams are switched onto
 * whichever source the factory last published, so they keep following the current source after
 * paging replaces it.
 */
package com.naver.series.home.common.ranking

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.common.Paging
import com.naver.series.home.common.ranking.model.RankingHomeItem
import com.naver.series.repository.remote.PagedListResult
import timber.log.Timber

class ContentsRankingRepository(val serviceType: ServiceType) {

    fun getRankedContentList(
        rankingType: RankingType,
        genreNo: Int?,
        serial: Boolean?,
        termination: Boolean?
    ): PagedListResult<RankingHomeItem> {
        Timber.d("getRankedContentList")
        // Every general ranking source gets the repository's serviceType, and serial is passed on
        // as the separate-volume filter.
        val factory = RankingDataSourceFactory(
            rankingType, serviceType, genreNo, serial, termination
        )
        val rankingContents = LivePagedListBuilder(factory, Paging.defaultConfig()).build()
        return PagedListResult(
            rankingContents,
            factory.sourceLiveData.switchMap(RankingDataSource::networkState),
            factory.sourceLiveData.switchMap(RankingDataSource::apiError),
            factory.sourceLiveData.switchMap(RankingDataSource::endOfList)
        )
    }

    fun getBestLeagueRankedContentList(
        rankingType: BestLeagueRankingType,
        genreNo: Int
    ): PagedListResult<RankingHomeItem> {
        // Best-league rankings take no service type and need a non-null genre number.
        val factory = BestLeagueRankingDataSourceFactory(rankingType, genreNo)
        val rankingContents = LivePagedListBuilder(factory, Paging.defaultConfig()).build()
        return PagedListResult(
            rankingContents,
            factory.sourceLiveData.switchMap(BestLeagueRankingDataSource::networkState),
            factory.sourceLiveData.switchMap(BestLeagueRankingDataSource::apiError),
            factory.sourceLiveData.switchMap(BestLeagueRankingDataSource::endOfList)
        )
    }
}
