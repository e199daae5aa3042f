/*
 * Converts a purchase detail response into a RefundLayoutBindingModel. History fields come from
 * purchaseHistory and the counts come from purchaseHistoryDetail.multiRefund.
 */
package com.naver.series.common.ui.purchase

import com.naver.series.data.model.network.my.MultiPurchaseDetailInfoResponse

fun MultiPurchaseDetailInfoResponse.toRefundLayoutBindingModel(): RefundLayoutBindingModel? {
    // Without multiRefund there is nothing to show, so callers get null and must handle a missing
    // refund layout.
    if (purchaseHistoryDetail.multiRefund == null) return null
    val multiRefund = requireNotNull(purchaseHistoryDetail.multiRefund)
    return RefundLayoutBindingModel(
        title = purchaseHistory.title.orEmpty(),
        totalVolumeCount = purchaseHistory.volumeCount,
        buyType = purchaseHistory.useType,
        purchaseDate = purchaseHistory.useDate,
        totalUsePassCount = multiRefund.usePassCount,
        totalUseTicketCount = multiRefund.useTicketCount,
        invalidRefundPassCount = multiRefund.invalidRefundPassCount,
        invalidRefundTicketCount = multiRefund.invalidRefundTicketCount,
        usageVolumeCount = multiRefund.usageVolumeCount,
        usagePassCount = multiRefund.usagePassCount,
        usageTicketCount = multiRefund.usageTicketCount,
        refundPassCount = multiRefund.refundPassCount,
        refundTicketCount = multiRefund.refundTicketCount,
        volumeUnitName = purchaseHistory.volumeUnitName,
        refundDate = purchaseHistory.refundDate,
        lendRightDayCount = purchaseHistory.lendRightDayCount
    )
}
