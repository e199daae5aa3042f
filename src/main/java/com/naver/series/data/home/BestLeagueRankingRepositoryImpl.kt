/*
 * Builds an observable, paged list of ranked contents for one ranking type and genre from the
 * series API. Each call creates a new data source factory and passes it to a LivePagedListBuilder
 * with the default paging config. Network state and end-of-list are read through switchMap on the
 * factory's sourceLiveData, so they follow whichever data source that LiveData holds at the time.
 * Emptiness is tracked apart from these, in a LiveData that the boundary callback writes.
 */
package com.naver.series.data.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder

import com.naver.series.core.network.paging.EmptyCheckBoundaryCallback
import com.naver.series.core.network.paging.Paging
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.home.model.BestLeagueRankingDataSource
import com.naver.series.data.home.model.BestLeagueRankingDataSourceFactory
import com.naver.series.data.mapper.contents.ranking.RankedContentsMapper
import com.naver.series.data.model.common.BestLeagueRankingType
import com.naver.series.data.model.common.PagedListResult
import com.naver.series.domain.model.contents.ranking.RankedContents

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no per-call state; everything a caller observes lives in the returned PagedListResult.
 */
@Singleton
class BestLeagueRankingRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val rankedContentsMapper: RankedContentsMapper
) {
    /**
     * A new factory per call means results from separate calls share no paging state, so a new
     * genre or type needs a new call.
     */
    fun loadRanking(
        rankingType: BestLeagueRankingType,
        genreNo: Int
    ) =
        BestLeagueRankingDataSourceFactory(
            seriesApiService, rankingType, genreNo, rankedContentsMapper
        ).let { source ->
            val isEmptyLiveData = MutableLiveData(false)
            // isEmpty starts as false and changes only through the EmptyCheckBoundaryCallback.
            PagedListResult(
                pagedList = LivePagedListBuilder(source, Paging.createDefaultConfig())
                    .setBoundaryCallback(EmptyCheckBoundaryCallback<RankedContents>(isEmptyLiveData))
                    .build(),
                networkState = source.sourceLiveData.switchMap(BestLeagueRankingDataSource::networkState),
                // The data source posts true once a page comes back empty or no page remains.
                endOfList = source.sourceLiveData.switchMap(BestLeagueRankingDataSource::empty),
                isEmpty = isEmptyLiveData
            )
        }
}
