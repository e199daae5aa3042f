package com.naver.series.data.model.network.my

import androidx.annotation.Keep
import com.naver.series.data.model.network.shared.analytics.AppsFlyerEventResponse
import com.naver.series.data.model.network.shared.purchase.PurchaseResponse
import com.squareup.moshi.JsonClass

/**
 * [AsyncMultiPurchaseResponse] JSON 결과를 매핑한 data class
 * 데이터 Parse에 Moshi를 사용합니다.
 */
@Keep
@JsonClass(generateAdapter = true)
data class AsyncMultiPurchaseResponse constructor(
        val syncResponseType: PollingTypeResponse,
        val datas: List<PurchaseResponse>?,
        val hashKey: String?,
        val type: String?,
        val adjustCostPassPrice: Int?,
        val adjustCostTicketPrice: Int?,
        val appsFlyerEventList: List<AppsFlyerEventResponse>? = null
)
