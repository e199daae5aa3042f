/*
 * Holds a multi-content purchase response decoded with kotlinx.serialization: purchase results, a
 * hash key, a type and optional AppsFlyer events.
 */
package com.naver.series.data.model.network.purchase

import com.naver.series.data.model.network.shared.analytics.AppsFlyerEventResponse
import com.naver.series.data.model.network.shared.purchase.PurchaseResponse
import kotlinx.serialization.Serializable

/**
 * Because appsFlyerEventList defaults to null, decoding still succeeds when that key is absent
 * from the JSON.
 */
@Serializable
data class PostPurchaseContentsMultiResponse(
    val datas: List<PurchaseResponse>?,
    val hashKey: String?,
    val type: String,

    val appsFlyerEventList: List<AppsFlyerEventResponse>? = null
)
