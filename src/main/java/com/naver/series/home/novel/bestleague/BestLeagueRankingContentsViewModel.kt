/*
 * Keeps the ranking type and genre number in LiveData and loads a best-league ranking from the
 * repository each time PreparedDataTrigger emits for them. Each load produces a PagedListResult,
 * and its paged list, network state and empty state are exposed through switchMap, so observers
 * always follow the current result. refresh re-dispatches the trigger to load again. The Factory
 * lets assisted injection supply the type and genre when the view model is created.
 */
package com.naver.series.home.novel.bestleague

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.naver.series.core.ui.livedata.PreparedDataTrigger
import com.naver.series.data.home.BestLeagueRankingRepositoryImpl
import com.naver.series.data.model.common.BestLeagueRankingType
import com.naver.series.data.model.common.PagedListResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class BestLeagueRankingContentsViewModel(
    rankingType: BestLeagueRankingType,
    genreNo: Int,
    private val repository: BestLeagueRankingRepositoryImpl
) : ViewModel() {

    private val rankingTypeData = MutableLiveData(rankingType)
    private val genreNoData = MutableLiveData(genreNo)

    private val dataTrigger = PreparedDataTrigger.create(rankingTypeData, genreNoData)

    // Falls back to genre 202 when no genre number is set.
    private val pagedListResult = dataTrigger.map {
        // DAILY is used when the ranking type value is null.
        repository.loadRanking(rankingTypeData.value ?: BestLeagueRankingType.DAILY, genreNoData.value ?: 202)
    }

    val pagedList = pagedListResult.switchMap { it.pagedList }
    val networkState = pagedListResult.switchMap { it.networkState }
    private val endOfList = pagedListResult.switchMap { it.endOfList }
    val emptyState = pagedListResult.switchMap { it.isEmpty }

    fun getRankingType() = rankingTypeData

    /**
     * Each emission from the trigger re-runs loadRanking in the map above, which replaces the
     * result that every switchMap below follows.
     */
    fun refresh() {
        dataTrigger.dispatchPending()
    }

    internal class Factory @AssistedInject constructor(
        @Assisted private val rankingType: BestLeagueRankingType,
        @Assisted private val genreNo: Int,
        private val repository: BestLeagueRankingRepositoryImpl
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored and this view model is always built, so the unchecked cast holds
         * only when this class is the one requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return BestLeagueRankingContentsViewModel(rankingType, genreNo, repository)
                as T
        }

        @AssistedFactory
        interface Builder {
            fun create(
                rankingType: BestLeagueRankingType,
                genreNo: Int
            ): Factory
        }
    }
}
