/*
 * Holds a reserved number and rurl string, both required, with Braze and AppsFlyer event lists
 * that may be null.
 */
package com.naver.series.domain.model.cookie

import com.naver.series.domain.model.appsflyer.AppsFlyerEvent
import com.naver.series.domain.model.braze.BrazeEvent

data class PaymentUrlInfo(
    val reservedNo: String,
    val rurl: String,
    val brazeEventList: List<BrazeEvent>?,
    val appsFlyerEventList: List<AppsFlyerEvent>?,
)
