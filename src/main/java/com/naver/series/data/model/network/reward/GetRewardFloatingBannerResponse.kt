/*
 * Carries the reward floating banner payload decoded by kotlinx.serialization, together with its
 * analytics log entries.
 */
package com.naver.series.data.model.network.reward

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import kotlinx.serialization.Serializable

/**
 * Only visible is required; any other field absent from the input decodes as null.
 */
@Serializable
data class GetRewardFloatingBannerResponse(
    val visible: Boolean,
    val caseType: String? = null,
    val message: String? = null,
    val deepLink: String? = null,
    val integrationLogList: List<IntegrationLogResponse>? = null
)
