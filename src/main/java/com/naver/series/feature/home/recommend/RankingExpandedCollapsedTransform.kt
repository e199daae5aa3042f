/*
 * Applies the fixed expanded flag to a ranking feed state.
 */
package com.naver.series.feature.home.recommend

import com.naver.series.feature.home.recommend.uistate.RecommendFeedUserState

internal class RankingExpandedCollapsedTransform(
    private val isExpanded: Boolean
) : suspend (RecommendFeedUserState.RankingFeed?) -> RecommendFeedUserState.RankingFeed {
    override suspend operator fun invoke(p1: RecommendFeedUserState.RankingFeed?): RecommendFeedUserState.RankingFeed {
        // An existing state is copied with only isListExpandedStatus changed, while a null state
        // becomes a new RankingFeed built from the flag.
        return p1
            ?.copy(isListExpandedStatus = isExpanded)
            ?: RecommendFeedUserState.RankingFeed(isExpanded)
    }

}
