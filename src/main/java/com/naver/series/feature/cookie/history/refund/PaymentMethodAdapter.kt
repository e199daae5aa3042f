/*
 * Shows refundable payment methods in a RecyclerView, one row per RefundableMethodResponse. Rows
 * are inflated from the item binding and filled by PaymentMethodViewHolder.bind, and setItems
 * swaps in a whole new list.
 */
package com.naver.series.feature.cookie.history.refund

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.data.model.network.cookie.RefundableMethodResponse
import com.naver.series.extension.android.layoutInflater
import com.naver.series.feature.cookie.databinding.MyCookieRefundMethodItemBinding

class PaymentMethodAdapter : RecyclerView.Adapter<PaymentMethodViewHolder>() {
    private var items : List<RefundableMethodResponse> = arrayListOf()

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) =
        holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        return PaymentMethodViewHolder(
            MyCookieRefundMethodItemBinding.inflate(parent.context.layoutInflater, parent, false)
        )
    }

    fun setItems(value: List<RefundableMethodResponse>) {
        items = value
        // Every row is rebound because no diff is computed. The list is kept by reference, so
        // later changes by the caller appear only on the next refresh.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
