/*
 * Copies a refund validation response field by field into a RefundLayoutBindingModel for
 * bindRefundLayout.
 */
package com.naver.series.common.ui.purchase

import com.naver.series.data.model.network.my.MultiPurchaseRefundValidateResponse

fun MultiPurchaseRefundValidateResponse.toRefundLayoutBindingModel(): RefundLayoutBindingModel {
    // refundDate is not passed, so it keeps the model's default. With a null value,
    // bindRefundLayout hides the refund date row.
    return RefundLayoutBindingModel(
        title = title,
        totalVolumeCount = volumeCount,
        buyType = useType,
        purchaseDate = purchaseDate,
        totalUsePassCount = usePassCount,
        totalUseTicketCount = useTicketCount,
        invalidRefundPassCount = invalidRefundPassCount,
        invalidRefundTicketCount = invalidRefundTicketCount,
        usageVolumeCount = usageVolumeCount,
        usagePassCount = usagePassCount,
        usageTicketCount = usageTicketCount,
        refundPassCount = refundPassCount,
        refundTicketCount = refundTicketCount,
        volumeUnitName = volumeUnitName,
        lendRightDayCount = lendRightDayCount
    )
}
