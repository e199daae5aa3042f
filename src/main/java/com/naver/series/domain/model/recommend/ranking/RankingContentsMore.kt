/*
 * Wraps one nullable deep link string for the ranking contents more entry.
 */
package com.naver.series.domain.model.recommend.ranking

data class RankingContentsMore(
    val deepLink : String?
)
