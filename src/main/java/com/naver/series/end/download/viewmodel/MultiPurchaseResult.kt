/*
 * Holds the outcome of a multi-purchase: a required state plus Braze and AppsFlyer event lists
 * that are optional and default to null when absent.
 */
package com.naver.series.end.download.viewmodel

import androidx.annotation.Keep
import com.naver.series.data.model.appsflyer.AppsFlyerEventVO
import com.naver.series.data.model.braze.BrazeEventEntity
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MultiPurchaseResult(
    val state: MultiPurchaseState,
    val brazeEventList: List<BrazeEventEntity>? = null,
    val appsFlyerEventList: List<AppsFlyerEventVO>? = null
)
