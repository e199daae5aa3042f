/*
 * Pairs a ranking page's key with the text displayed for it.
 */
package com.naver.series.feature.home.ranking.page

data class RankingContainerPage(
    val key: String,
    val displayText: String,
)
