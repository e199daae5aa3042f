/*
 * Shows a multi-purchase's discounts as a list of rows, binding each row to one discount and to a
 * unit string that is the same for every row.
 */
package com.naver.series.end.download.purchase

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.naver.series.R
import com.naver.series.databinding.ItemMultiPurchaseDiscountBinding
import com.naver.series.end.model.MultiPurchaseDiscount

class PurchaseDiscountAdapter(val purchaseUnit: String) : RecyclerView.Adapter<DiscountViewHolder>() {

    // Only discounts that have actually been used are kept
    var itemList: List<MultiPurchaseDiscount>? = null
        set(value) {
            // A null useCount counts as zero, so discounts with zero or null useCount are dropped,
            // and setting null leaves the list null.
            field = value?.filter { (it.useCount ?: 0) > 0}
        }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount() = itemList?.size ?: 0

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        holder.binding.run {
            unit = purchaseUnit
            // Positions index the filtered list, not the list that was passed in.
            discount = itemList?.get(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return DiscountViewHolder(DataBindingUtil.inflate<ItemMultiPurchaseDiscountBinding>(inflater, R.layout.item_multi_purchase_discount, parent, false))
    }
}
