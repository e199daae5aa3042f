/*
 * Replaces whatever promotion banner state it receives with a new PromotionBanner built from true,
 * discarding the incoming banner's contents.
 */
package com.naver.series.feature.home.recommend

import com.naver.series.feature.home.recommend.uistate.RecommendFeedUserState

class BannerImpressionLoggedTransform : suspend (RecommendFeedUserState.PromotionBanner) -> RecommendFeedUserState.PromotionBanner {
    override suspend operator fun invoke(banner: RecommendFeedUserState.PromotionBanner): RecommendFeedUserState.PromotionBanner {
        return RecommendFeedUserState.PromotionBanner(true)
    }
}
