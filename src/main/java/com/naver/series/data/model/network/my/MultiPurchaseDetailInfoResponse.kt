/*
 * Response pairing a purchase history with its detail record; both are non-null, so the JSON must
 * supply each.
 */
package com.naver.series.data.model.network.my

import androidx.annotation.Keep
import com.naver.series.data.model.network.purchase.PurchaseHistoryResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MultiPurchaseDetailInfoResponse(
    val purchaseHistory: PurchaseHistoryResponse,
    val purchaseHistoryDetail: PurchaseHistoryDetailResponse
)
