/*
 * Bundles the click and impression callbacks that PromotionBannerVH invokes with its bound banner.
 */
package com.naver.series.feature.home.recommend.banner

import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState.HomePromotionBanner

data class PromotionBannerVHParams(
    val onClickItem: (banner: HomePromotionBanner) -> Unit,
    val onImpression: (banner: HomePromotionBanner) -> Unit,
)
