/*
 * Carries the charge result's optional list of AppsFlyer events, which is null when the response
 * omits it.
 */
package com.naver.series.data.model.cookie

import androidx.annotation.Keep
import com.naver.series.data.model.appsflyer.AppsFlyerEventVO
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CookiePinChargeVO(
        val appsFlyerEventList: List<AppsFlyerEventVO>? = null
)
