package com.naver.series.home.common.ranking.model

import androidx.annotation.Keep

import com.naver.series.home.model.RankedContents
import com.naver.series.home.novel.genre.model.HomeGenreLegendBanner

/**
 * Items of a paged ranking list. Sealed, so a `when` over item types is exhaustive. Footer and
 * Undefined are plain classes, so two instances are only equal when they are the same object.
 */
@Keep
sealed class RankingHomeItem {
    @Keep
    data class BasicContents(val data: RankedContents) : RankingHomeItem()

    @Keep
    data class RankingLegendBanner(val data: List<HomeGenreLegendBanner>) : RankingHomeItem()

    @Keep
    class Footer : RankingHomeItem()

    @Keep
    class Undefined : RankingHomeItem()
}
