/*
 * Pairs one purchase history entry with its detail record and turns the pair into the binding
 * model for the refund layout. The conversion takes the title, volume data and dates from
 * purchaseHistory and the refund and usage counts from purchaseHistoryDetail.multiRefund. It
 * yields a model only when multiRefund is present.
 */
package com.naver.series.my.model

import androidx.annotation.Keep
import com.naver.series.my.purchase.model.PurchaseHistoryVO
import com.naver.series.my.refund.RefundLayoutBindingModel
import com.squareup.moshi.JsonClass

/**
 * 통합 구매내역과 그 상세 정보를 다루는 data class
 */
@Keep
@JsonClass(generateAdapter = true)
data class MultiPurchaseDetailInfoResult(
    val purchaseHistory: PurchaseHistoryVO,
    val purchaseHistoryDetail: PurchaseHistoryDetail
) {

    // 환불 정보가 없으면 null
    fun toRefundLayoutBindingModel(): RefundLayoutBindingModel? {
        // The else branch reads multiRefund without a safe call, so it relies on this null check.
        return if(purchaseHistoryDetail.multiRefund==null) {
            null
        } else {
            // The only default applied is for title, where null becomes an empty string; every
            // other value is passed through unchanged, including volumeUnitName, refundDate and
            // lendRightDayCount, which come from purchaseHistory and not from multiRefund.
            RefundLayoutBindingModel(
                title = purchaseHistory.title ?: "",
                totalVolumeCount = purchaseHistory.volumeCount,
                buyType = purchaseHistory.useType,
                purchaseDate = purchaseHistory.useDate,
                totalUsePassCount = purchaseHistoryDetail.multiRefund.usePassCount,
                totalUseTicketCount = purchaseHistoryDetail.multiRefund.useTicketCount,
                invalidRefundPassCount = purchaseHistoryDetail.multiRefund.invalidRefundPassCount,
                invalidRefundTicketCount = purchaseHistoryDetail.multiRefund.invalidRefundTicketCount,
                usageVolumeCount = purchaseHistoryDetail.multiRefund.usageVolumeCount,
                usagePassCount = purchaseHistoryDetail.multiRefund.usagePassCount,
                usageTicketCount = purchaseHistoryDetail.multiRefund.usageTicketCount,
                refundPassCount = purchaseHistoryDetail.multiRefund.refundPassCount,
                refundTicketCount = purchaseHistoryDetail.multiRefund.refundTicketCount,
                volumeUnitName = purchaseHistory.volumeUnitName,
                refundDate = purchaseHistory.refundDate,
                lendRightDayCount = purchaseHistory.lendRightDayCount
            )
        }
    }
}
