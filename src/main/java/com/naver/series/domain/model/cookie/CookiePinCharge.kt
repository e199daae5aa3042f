/*
 * Pairs an optional AppsFlyer event list with an optional message.
 */
package com.naver.series.domain.model.cookie

import com.naver.series.domain.model.appsflyer.AppsFlyerEvent

data class CookiePinCharge(
        val appsFlyerEventList: List<AppsFlyerEvent>?,
        val message: String?
)
