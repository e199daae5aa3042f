/*
 * Groups a cache key with nullable ranking and filter types and a termination flag.
 */
package com.naver.series.domain.model.ranking

data class RankingSelection(
    val cacheKey: String,
    val rankingType: String?,
    val filterType: String?,
    val termination: Boolean
)
