/*
 * Pairs Braze and AppsFlyer event lists from a Google billing receipt validation; either list may
 * be null.
 */
package com.naver.series.domain.model.cookie

import com.naver.series.domain.model.appsflyer.AppsFlyerEvent
import com.naver.series.domain.model.braze.BrazeEvent

data class GoogleBillingReceiptValidationResult(
    val brazeEventList: List<BrazeEvent>?,
    val appsFlyerEventList: List<AppsFlyerEvent>?,
)
