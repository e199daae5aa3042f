/*
 * Holds purchase results, a hash key, a type, two adjusted prices and optional AppsFlyer events,
 * with a Moshi-generated adapter.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.naver.series.data.model.appsflyer.AppsFlyerEventVO
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MultiPurchaseModel(
    val datas: List<ApiPurchaseResponse>?,
    val hashKey: String?,
    val type: String?,
    val adjustCostPassPrice: Int?,
    val adjustCostTicketPrice: Int?,
    val appsFlyerEventList: List<AppsFlyerEventVO>? = null
)
