/*
 * Fills the multi-purchase refund layout from a RefundLayoutBindingModel. It builds the title and
 * count texts, the purchase date and the optional refund date. It shows each pass or ticket row
 * for used, invalid and refunded items only when its count calls for it. The two private helpers
 * turn counts into pass or ticket strings.
 */
package com.naver.series.common.ui.purchase

import androidx.core.view.isVisible
import com.naver.series.common.ui.R
import com.naver.series.common.ui.databinding.LayoutMultiPurchaseRefundBinding
import com.naver.series.extension.kotlin.formatDateTimeWithSeconds

fun LayoutMultiPurchaseRefundBinding.bindRefundLayout(model: RefundLayoutBindingModel) {
    title.text = model.title

    totalCount.text = buildString {
        append(
            root.context.getString(
                R.string.my_purchse_refund_total_volume_count,
                model.totalVolumeCount, model.volumeUnitName,
                root.context.getString(UseTypeLabel.getType(model.buyType).textResId)
            )
        )
        (model.lendRightDayCount ?: 0).takeIf { it > 0 }?.also {
            append(root.context.getString(R.string.multi_purchase_refund_rights_day_count, model.lendRightDayCount))
        }
    }

    purchaseDate.text =
        root.context.getString(R.string.purchase_date, model.purchaseDate.formatDateTimeWithSeconds())

    refundDate.text =
        model.refundDate?.let { root.context.getString(R.string.cancel_date, it.formatDateTimeWithSeconds()) }
    refundDate.isVisible = model.refundDate != null

    purchaseCookieInfo.isVisible = model.totalUsePassCount > 0
    textViewPurchaseCookieCount.text = buildPassCountText(model.totalUsePassCount)

    purchaseTicketInfo.isVisible = model.totalUseTicketCount > 0
    textViewPurchaseTicketCount.text = buildTicketCountText(model.totalUseTicketCount)

    // Both invalid-refund sections stay hidden only when all four usage and invalid counts are
    // zero; for example, usagePassCount 1 shows them.
    with(model) {
        invalidRefundPassCount == 0 && invalidRefundTicketCount == 0 &&
            usageTicketCount == 0 && usagePassCount == 0
    }.let {
        titleInvalidRefundInfo.isVisible = !it
        usedAndInvalidRefundInfo.isVisible = !it
    }

    textViewUsedVolume.text = root.context.getString(
        R.string.my_purchase_refund_usage_volume,
        model.usageVolumeCount, model.volumeUnitName
    )

    usedCookieInfo.isVisible = model.usagePassCount > 0
    textViewUsedCookieCount.text = buildPassCountText(model.usagePassCount)

    usedTicketInfo.isVisible = model.usageTicketCount > 0
    textViewUsedTicketCount.text = buildTicketCountText(model.usageTicketCount)

    invalidRefundInfo.isVisible = model.invalidRefundPassCount > 0 || model.invalidRefundTicketCount > 0

    invalidRefundCookieInfo.isVisible = model.invalidRefundPassCount > 0
    textViewInvalidRefundCookieCount.text = buildPassCountText(model.invalidRefundPassCount)

    invalidRefundTicketInfo.isVisible = model.invalidRefundTicketCount > 0
    textViewInvalidRefundTicketCount.text = buildTicketCountText(model.invalidRefundTicketCount)

    // Shows the pass refund row when passes are refunded, or when nothing at all is refunded but
    // passes were used. For example, refund counts 0 and 0 with totalUsePassCount 3 show a pass
    // row with 0.
    refundCookieInfo.isVisible = (model.refundPassCount > 0) ||
        (model.totalUsePassCount > 0 && (model.refundPassCount == 0 && model.refundTicketCount == 0))
    textViewRefundCookieCount.text = buildPassCountText(model.refundPassCount)

    // Same rule as the pass row, applied to tickets.
    refundTicketInfo.isVisible = (model.refundTicketCount > 0) ||
        (model.totalUseTicketCount > 0 && (model.refundPassCount == 0 && model.refundTicketCount == 0))
    textViewRefundTicketCount.text = buildTicketCountText(model.refundTicketCount)
}

/**
 * Formats a count with the cookie-count string resource.
 */
private fun LayoutMultiPurchaseRefundBinding.buildPassCountText(passCount: Int): String {
    return root.context.getString(
        R.string.my_purchse_refund_cookie_count,
        passCount
    )
}

private fun LayoutMultiPurchaseRefundBinding.buildTicketCountText(ticketCount: Int): String {
    return root.context.getString(
        R.string.my_purchse_refund_ticket_count,
        ticketCount
    )
}
