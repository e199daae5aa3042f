/*
 * Models the viewer end-of-content response, decodable by both Moshi's generated adapter and
 * kotlinx.serialization, pairing content metadata and items with optional analytics event lists.
 */
package com.naver.series.data.model.network.viewer.end

import androidx.annotation.Keep
import com.naver.series.data.model.network.shared.analytics.AppsFlyerEventResponse
import com.naver.series.data.model.network.shared.analytics.BrazeEventResponse
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization's default settings, integrationLogList has no default value, so its
 * key must be present (null is allowed), while the Braze and AppsFlyer lists fall back to null
 * when absent.
 */
@Keep
@Serializable
@JsonClass(generateAdapter = true)
data class ViewerEndContentsResponse(
    val meta: ViewerContentsMetaResponse,
    val list: List<EndViewItemResponse>,
    val brazeEventList: List<BrazeEventResponse>? = null,
    val integrationLogList: List<IntegrationLogResponse>?,
    val appsFlyerEventList: List<AppsFlyerEventResponse>? = null,
)
