/*
 * Holds the outcome of a multi-item purchase response. Only syncResponseType is required, and
 * every other field may be null.
 */
package com.naver.series.my.model

import androidx.annotation.Keep
import com.naver.series.data.model.appsflyer.AppsFlyerEventVO
import com.naver.series.end.model.ApiPurchaseResponse
import com.squareup.moshi.JsonClass

/**
 * Of these parameters, only appsFlyerEventList has a constructor default.
 */
@Keep
@JsonClass(generateAdapter = true)
data class AsyncMultiPurchaseResult(

        val syncResponseType: ResponsePollingType,

        val datas: List<ApiPurchaseResponse>?,
        val hashKey: String?,
        val type: String?,
        val adjustCostPassPrice: Int?,
        val adjustCostTicketPrice: Int?,
        val appsFlyerEventList: List<AppsFlyerEventVO>? = null,
)
