/*
 * Carries two optional lists of Braze and AppsFlyer event responses, decoded with
 * kotlinx.serialization.
 */
package com.naver.series.data.model.network.cookie

import com.naver.series.data.model.network.shared.analytics.AppsFlyerEventResponse
import com.naver.series.data.model.network.shared.analytics.BrazeEventResponse
import kotlinx.serialization.Serializable

/**
 * Both lists default to null, so a payload missing either key still decodes with that field left
 * null.
 */
@Serializable
data class GoogleBillingReceiptValidationResponse(
    val brazeEventList: List<BrazeEventResponse>? = null,
    val appsFlyerEventList: List<AppsFlyerEventResponse>? = null,
)
