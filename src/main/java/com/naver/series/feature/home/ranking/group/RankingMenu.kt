/*
 * Pairs a ranking type key with its display name.
 */
package com.naver.series.feature.home.ranking.group

internal data class RankingMenu(val rankingType: String, val displayName: String)
