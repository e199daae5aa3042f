package com.naver.series.reward.ui.model

import androidx.compose.runtime.Immutable

/**
 * The push agreement card: the caption line (description), the title and the allow button text.
 * enabled tells whether reward push is already on.
 */
@Immutable
data class RewardPushAgreementUiModel(
    val title: String,
    val description: String,
    val buttonText: String,
    val enabled: Boolean = true,
)
