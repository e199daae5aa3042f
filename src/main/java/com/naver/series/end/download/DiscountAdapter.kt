/*
 * Shows a list of discounts in a RecyclerView. Each row is bound with the adapter's fixed purchase
 * unit and the discount at its position.
 */
package com.naver.series.end.download

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.databinding.ItemSelectDownloadDiscountBinding
import com.naver.series.end.model.Discount

internal class DiscountAdapter(val purchaseUnit: String) : RecyclerView.Adapter<DiscountViewHolder>() {
    /**
     * Null counts as an empty list and gives zero rows. Assigning it does not call any notify
     * method here.
     */
    var itemList: List<Discount>? = null

    override fun getItemCount(): Int = itemList?.size ?: 0

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        holder.binding.apply {
            unit = purchaseUnit
            discount = itemList?.get(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        // Inflates with attachToParent false, because RecyclerView attaches the row itself.
        return DiscountViewHolder(DataBindingUtil.inflate<ItemSelectDownloadDiscountBinding>(LayoutInflater.from(parent.context), R.layout.item_select_download_discount, parent, false))
    }
}
