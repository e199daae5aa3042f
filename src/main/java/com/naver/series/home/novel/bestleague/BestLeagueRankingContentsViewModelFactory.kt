/*
 * Creates BestLeagueRankingContentsViewModel with a fixed ranking type and genre number, ignoring
 * modelClass and casting the result to T.
 */
package com.naver.series.home.novel.bestleague

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.naver.series.home.common.ranking.BestLeagueRankingType

class BestLeagueRankingContentsViewModelFactory(
    val rankingType: BestLeagueRankingType,
    val genreNo: Int
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BestLeagueRankingContentsViewModel(rankingType, genreNo) as T
    }
}
