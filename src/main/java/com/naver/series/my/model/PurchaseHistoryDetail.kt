package com.naver.series.my.model

import androidx.annotation.Keep
import com.naver.series.data.model.end.MultiPurchaseDiscount
import com.squareup.moshi.JsonClass

/**
 * Only needPassCount and purchaseDetailList are required. The other fields may be absent or null
 * in the JSON.
 */
@JsonClass(generateAdapter = true)
@Keep
data class PurchaseHistoryDetail(
    val needPassCount: Int,
    val totalDiscountPassCount: Int?, // 전체 결제 할인 금액
    val totalUsePassCount: Int?, // 전체 구매 금액
    val usePassCount: Int?,
    val useTicketCount: Int?, // 이용권 사용 갯수
    val multiRefund: MultiRefundDetail?,
    val discountList: List<MultiPurchaseDiscount>?, // 할인 내역
    val purchaseDetailList: List<MultiPurchaseMethod> // 결제 방식에 따른 결제 상세
)
