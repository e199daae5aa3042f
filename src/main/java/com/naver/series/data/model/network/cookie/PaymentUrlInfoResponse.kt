/*
 * Carries a decoded payment URL reply: reservedNo, rurl, and optional Braze and AppsFlyer event
 * lists.
 */
package com.naver.series.data.model.network.cookie

import com.naver.series.data.model.network.shared.analytics.AppsFlyerEventResponse
import com.naver.series.data.model.network.shared.analytics.BrazeEventResponse
import kotlinx.serialization.Serializable

/**
 * The event lists default to null, so payloads that omit them still decode.
 */
@Serializable
data class PaymentUrlInfoResponse(val reservedNo: String,
                                  val rurl: String,
                                  val brazeEventList: List<BrazeEventResponse>? = null,
                                  val appsFlyerEventList: List<AppsFlyerEventResponse>? = null)
