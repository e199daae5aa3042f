/*
 * Immutable state for a ranking group: selected menu index, menu list, optional filter,
 * termination flag.
 */
package com.naver.series.feature.home.ranking.group

internal data class RankingGroupState(
    val selectedMenuIndex: Int = 0,
    val menuItems: List<RankingMenu> = emptyList(),
    val filterType: String? = null,
    val termination: Boolean = false
)
