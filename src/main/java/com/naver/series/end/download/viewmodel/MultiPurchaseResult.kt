package com.naver.series.end.download.viewmodel

import androidx.annotation.Keep
import com.naver.series.data.model.appsflyer.AppsFlyerEventVO
import com.naver.series.data.model.braze.BrazeEventEntity
import com.squareup.moshi.JsonClass
import refund.CookieRefundViewModel

/**
 * Only state must be present in the JSON. Either event list defaults to null when it is absent.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MultiPurchaseResult(
    val state: CookieRefundViewModel.State,
    val brazeEventList: List<BrazeEventEntity>? = null,
    val appsFlyerEventList: List<AppsFlyerEventVO>? = null
)
