package com.naver.series.feature.home.recommend.benefitpanel

import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

/**
 * The type argument of onClickItem is Any, so the receiver decides how to interpret it.
 */
data class BenefitPanelVHParams(
    val onClickItem: (benefitPanel: RecommendFeedItemUiState.BenefitPanel, type: Any) -> Unit,
    val onClickMore: () -> Unit,
    val onImpression: (benefitPanel: RecommendFeedItemUiState.BenefitPanel) -> Unit,
)
