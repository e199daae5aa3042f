package com.naver.series.feature.home.recommend.benefitpanel

import com.naver.series.domain.model.benefit.BenefitPanelItem

/**
 * onClickItem also receives the page index of the clicked item.
 */
data class BenefitPanelVHParams(
    val onClickItem: (item: BenefitPanelItem, index: Int) -> Unit,
    val onClickMore: () -> Unit,
    val onImpression: (item: BenefitPanelItem) -> Unit,
)
