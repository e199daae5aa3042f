/*
 * Provides binding-extension helpers that fill the purchase basic-info views. bindBasicInfo
 * forwards each value to its own binder. The date and lend-day binders hide their view when there
 * is no value to show.
 */
package com.naver.series.common.ui.extension

import androidx.core.view.isVisible
import com.naver.series.common.ui.R
import com.naver.series.common.ui.databinding.MyPurchaseCommonBasicInfoBinding
import com.naver.series.domain.model.common.UseType
import com.naver.series.extension.kotlin.formatDateTimeWithSeconds

/**
 * Order does not matter, because each binder writes only its own view. Calling this again with new
 * values fully replaces title, count, visibility and date texts.
 */
fun MyPurchaseCommonBasicInfoBinding.bindBasicInfo(
    title: String?,
    purchaseCount: String,
    lendRightDayCount: Int?,
    useType: UseType,
    useDate: Long?,
    refundDate: Long?,
) {
    bindTitle(title)
    bindPurchaseCount(purchaseCount)
    bindLendRightDays(lendRightDayCount, useType)
    bindUseDate(useDate)
    bindRefundDate(refundDate)
}

fun MyPurchaseCommonBasicInfoBinding.bindLendRightDays(
    lendRightDayCount: Int?,
    useType: UseType,
) {
    // A null count counts as 0. For example, 3 with UseType.LEND shows the view, while 3 with any
    // other use type hides it.
    textViewLendDays.isVisible = (lendRightDayCount ?: 0) > 0 && useType == UseType.LEND

    // The text is formatted even when the view is hidden, so it is refreshed on every call.
    textViewLendDays.text =
        textViewLendDays.context.getString(R.string.lend_multi_right_days, lendRightDayCount)
}

fun MyPurchaseCommonBasicInfoBinding.bindUseDate(useDate: Long?) {
    textPurchaseDate.isVisible = useDate != null
    // When useDate is null the text becomes null, which clears any earlier date along with hiding
    // the view.
    textPurchaseDate.text = useDate?.let {
        textPurchaseDate.context.getString(R.string.purchase_info_date, it.formatDateTimeWithSeconds())
    }
}

fun MyPurchaseCommonBasicInfoBinding.bindRefundDate(refundDate: Long?) {
    textViewRefundDate.isVisible = refundDate != null
    textViewRefundDate.text = refundDate?.let {
        textViewRefundDate.context.getString(
            R.string.purchase_info_refund_date,
            it.formatDateTimeWithSeconds()
        )
    }
}

fun MyPurchaseCommonBasicInfoBinding.bindTitle(title: String?) {
    textTitle.text = title
}

fun MyPurchaseCommonBasicInfoBinding.bindPurchaseCount(purchaseCount: String) {
    totalCount.text = purchaseCount
}
