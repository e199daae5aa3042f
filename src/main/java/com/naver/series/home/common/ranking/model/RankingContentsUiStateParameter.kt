/*
 * Pairs a genre list with a GetRankedContentsListUseCase.Parameters value so both can be passed
 * around as one immutable value.
 */
package com.naver.series.home.common.ranking.model

import com.naver.series.domain.contents.ranking.GetRankedContentsListUseCase
import com.naver.series.domain.model.contents.genre.Genre

data class RankingContentsUiStateParameter(
    val genreList : List<Genre>,
    val parameters: GetRankedContentsListUseCase.Parameters
)
