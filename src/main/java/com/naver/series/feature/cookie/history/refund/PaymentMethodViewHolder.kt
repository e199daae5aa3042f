/*
 * Fills one refund-method row with the method's name and its amount.
 */
package com.naver.series.feature.cookie.history.refund

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.data.model.network.cookie.RefundableMethodResponse
import com.naver.series.feature.cookie.R
import com.naver.series.feature.cookie.databinding.MyCookieRefundMethodItemBinding

class PaymentMethodViewHolder(
    private val binding: MyCookieRefundMethodItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(paymentMethod: RefundableMethodResponse) {
        binding.paymentMethodName.text = paymentMethod.methodName
        // The amount is not formatted here; it is passed as the format argument of the string
        // resource, which decides how it appears.
        binding.itemAmount.text = itemView.context.getString(
            R.string.my_cookie_refund_cancel_item_amount,
            paymentMethod.amount
        )
    }
}
