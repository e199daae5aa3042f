/*
 * Data binding adapters that fill refund text views. One shows how many tickets or cookies a
 * purchase used, and the other builds a volume summary with optional rental days. Both leave the
 * view unchanged when given null.
 */
package com.naver.series.my

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.naver.series.R
import com.naver.series.end.constants.UseType
import com.naver.series.my.model.MultiPurchaseMethod
import com.naver.series.my.refund.RefundLayoutBindingModel

@BindingAdapter("purchaseMethod")
fun setRefundMethod(textView: TextView, purchaseMethod: MultiPurchaseMethod?) {
    purchaseMethod ?: return
    // Only the exact string TICKET picks the ticket text; every other purchaseType falls through
    // to the cookie text.
    textView.text = if (purchaseMethod.purchaseType == "TICKET")
        textView.context.getString(R.string.my_purchse_refund_ticket_count, purchaseMethod.useCount)
    else
        textView.context.getString(R.string.my_purchse_refund_cookie_count, purchaseMethod.useCount)
}

@BindingAdapter("refundVolumes")
fun setRefundVolumes(textView: TextView, model: RefundLayoutBindingModel?) {
    model ?: return
    val purchaseGateName = textView.context.getString(UseType.getType(model.buyType).textResId)
    textView.text = (textView.context.getString(
            R.string.my_purchse_refund_total_volume_count,
            model.totalVolumeCount,
            model.volumeUnitName,
            purchaseGateName
    ) + when ((model.lendRightDayCount ?: 0) > 0) {
        true -> textView.context.getString(R.string.multi_purchase_refund_rights_day_count, model.lendRightDayCount)
        false -> ""
    })
}
