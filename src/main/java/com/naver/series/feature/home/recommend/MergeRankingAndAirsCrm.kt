/*
 * Rebuilds a loaded recommend feed with fresh ranking and AirsCrm items, keeping the feed's order.
 */
package com.naver.series.feature.home.recommend

import com.naver.series.domain.model.recommend.RecommendFeedItem

private fun mergeRankingAndAirsCrm(
    baseState: RecommendHomeViewModel.RecommendFeedLoadState,
    updatedRanking: List<RecommendFeedItem.RankingContentsList>,
    updatedAirsCrm: RecommendFeedItem.AirsCrmList?
): RecommendHomeViewModel.RecommendFeedLoadState {
    // Only DataLoaded is rebuilt; every other state is returned unchanged.
    if (baseState !is RecommendHomeViewModel.RecommendFeedLoadState.DataLoaded) return baseState

    // Each ranking item becomes the first updated entry with the same dataType, else stays;
    // mapNotNull keeps order, and only AirsCrm can be dropped, when neither the update nor the
    // current item has data.
    val updateCandidates = baseState.list.mapNotNull { item ->
        when (item) {
            is RecommendFeedItem.RankingContentsList ->
                updatedRanking.firstOrNull { it.dataType == item.dataType } ?: item

            // An AirsCrm item without any data is dropped from the feed
            is RecommendFeedItem.AirsCrmList ->
                updatedAirsCrm?.takeIf { crm -> !crm.data.isNullOrEmpty() }
                    ?: item.takeIf { current -> !current.data.isNullOrEmpty() }

            else -> item
        }
    }
    return baseState.copy(list = updateCandidates)
}
