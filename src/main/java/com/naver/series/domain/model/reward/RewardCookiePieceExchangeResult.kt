/*
 * Result of an exchange: styled title, description and optional guide spans, plus a refresh delay.
 * ImmutableList keeps the spans from being modified.
 */
package com.naver.series.domain.model.reward

import kotlinx.collections.immutable.ImmutableList
import com.naver.series.domain.model.common.StyledTextSpan

data class RewardCookiePieceExchangeResult(
    val title: ImmutableList<StyledTextSpan>,
    val description: ImmutableList<StyledTextSpan>,
    val guideText: ImmutableList<StyledTextSpan>?,
    val refreshDelay: Long,
)
