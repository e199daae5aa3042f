/*
 * Serializable result of issuing tickets, with a count, a use type, an optional end date, styled
 * title spans and a popup image.
 */
package com.naver.series.data.model.network.freebox

import com.naver.series.data.model.network.shared.common.StyledTextSpanResponse
import kotlinx.serialization.Serializable

/**
 * issueCount and useType have no defaults and must be present when decoding, while title and image
 * fall back to null.
 */
@Serializable
data class PostTicketsIssuesResponse(
    val endDate: Long?,
    val issueCount: Int,
    val useType: String,
    val title: List<StyledTextSpanResponse>? = null,
    val image: GiftBoxPopupImageResponse? = null
)
