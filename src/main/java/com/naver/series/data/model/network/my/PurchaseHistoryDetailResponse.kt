/*
 * Holds purchase history detail read by Moshi. needPassCount and purchaseDetailList are required,
 * while the other counts, the multiRefund breakdown and discountList may be null.
 */
package com.naver.series.data.model.network.my

import androidx.annotation.Keep
import com.naver.series.data.model.network.shared.purchase.MultiPurchaseDiscountResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PurchaseHistoryDetailResponse(
    val needPassCount: Int,
    val totalDiscountPassCount: Int?,
    val totalUsePassCount: Int?,
    val usePassCount: Int?,
    val useTicketCount: Int?,
    val multiRefund: MultiRefundDetailResponse?,
    val discountList: List<MultiPurchaseDiscountResponse>?,
    val purchaseDetailList: List<MultiPurchaseMethodResponse>
)
