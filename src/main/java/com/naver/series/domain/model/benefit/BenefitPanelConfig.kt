/*
 * Display settings for one benefit panel; only type and the image list are required, and every
 * other field may be null.
 */
package com.naver.series.domain.model.benefit

data class BenefitPanelConfig(
    val badgeType: String?,
    val copyright: String?,
    val genre: String?,
    val mainTitle: String?,
    val subTitle: String?,
    val textRemainPeriod: String?,
    val type: String,
    val image: List<BenefitPanelImage>,
    val eventButtonText: String?,
    val eventButtonColor: String?,
    val newBadge: Boolean?
)
