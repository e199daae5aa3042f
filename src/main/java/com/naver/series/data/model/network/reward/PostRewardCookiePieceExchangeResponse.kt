/*
 * Deserializes a cookie-piece exchange reply into styled text spans; guideText and refreshDelay
 * fall back to null and 0 when absent.
 */
package com.naver.series.data.model.network.reward

import com.naver.series.data.model.network.shared.common.StyledTextSpanResponse
import kotlinx.serialization.Serializable

@Serializable
data class PostRewardCookiePieceExchangeResponse(
    val title: List<StyledTextSpanResponse>,
    val description: List<StyledTextSpanResponse>,
    val guideText: List<StyledTextSpanResponse>? = null,
    val refreshDelay: Long = 0
)
