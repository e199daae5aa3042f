/*
 * Pairs a ranking type with its display name; both are non-null.
 */
package com.naver.series.domain.model.ranking

data class RankingSubMenu(
    val rankingType: String,
    val name: String
)
