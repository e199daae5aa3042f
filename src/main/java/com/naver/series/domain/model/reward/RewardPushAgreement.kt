package com.naver.series.domain.model.reward

/**
 * The reward page's push-agreement card; enabled tells whether its allow button can be pressed.
 */
data class RewardPushAgreement(
    val title: String,
    val description: String,
    val ctaText: String,
    val enabled: Boolean = true,
)
