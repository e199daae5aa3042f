/*
 * UI states for the ranking list: loading, a failure carrying its error, or success with the
 * items, genres and paging flags.
 */
package com.naver.series.home.common.ranking

import com.naver.series.domain.model.contents.ContentsHomeItem
import com.naver.series.domain.model.contents.genre.Genre

sealed class RankingContentsUiState {
    object Loading : RankingContentsUiState()

    /**
     * hasMore and moreLoading gate paging, since the fragment calls loadMore only when more exists
     * and no load is running.
     */
    data class Success(
        val rankingList: List<ContentsHomeItem>,
        val genreList: List<Genre>,
        val hasMore: Boolean,
        val moreLoading: Boolean
    ) : RankingContentsUiState()

    data class Failure(val error: Throwable) : RankingContentsUiState()
}
