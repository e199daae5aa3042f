/*
 * Serializable result whose event list is optional and defaults to null when the JSON omits it.
 */
package com.naver.series.data.model.network.cookie

import com.naver.series.data.model.network.shared.analytics.AppsFlyerEventResponse
import kotlinx.serialization.Serializable

@Serializable
data class CookiePinChargeResultResponse(
    val appsFlyerEventList: List<AppsFlyerEventResponse>? = null
)
