/*
 * Models the four mutually exclusive states of a ranking page's content area.
 */
package com.naver.series.feature.home.ranking.page

import com.naver.series.feature.home.ranking.model.RankingItemUiModel
import kotlinx.collections.immutable.ImmutableList

sealed interface RankingPageScreenState {
    data object Loading : RankingPageScreenState
    data object Empty : RankingPageScreenState
    data object NetworkError : RankingPageScreenState
    /**
     * Only this state carries items, and the other states leave the derived item map empty.
     */
    data class Success(val contentsList: ImmutableList<RankingItemUiModel>) : RankingPageScreenState
}
