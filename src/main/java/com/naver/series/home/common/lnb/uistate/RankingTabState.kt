/*
 * Optional ranking tab filters, each defaulting to null when not given.
 */
package com.naver.series.home.common.lnb.uistate

import com.naver.series.home.common.ranking.RankingType

data class RankingTabState(
    val genreNo: Int? = null,
    val period: RankingType? = null,
    val nonSerialOnly: Boolean? = null,
    val terminated: Boolean? = null
)
