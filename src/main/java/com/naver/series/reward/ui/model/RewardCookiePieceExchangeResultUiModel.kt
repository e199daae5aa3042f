/*
 * Styled-span texts for a cookie piece exchange result, immutable for Compose; only the guide text
 * may be null.
 */
package com.naver.series.reward.ui.model

import androidx.compose.runtime.Immutable
import com.naver.series.domain.model.common.StyledTextSpan
import kotlinx.collections.immutable.ImmutableList

@Immutable
data class RewardCookiePieceExchangeResultUiModel(
    val title: ImmutableList<StyledTextSpan>,
    val description: ImmutableList<StyledTextSpan>,
    val guideText: ImmutableList<StyledTextSpan>?
)
