/*
 * Holds the data-bound view for one discount row of a multi-purchase list.
 */
package com.naver.series.end.download.purchase

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.databinding.ItemMultiPurchaseDiscountBinding

class DiscountViewHolder(
    val binding: ItemMultiPurchaseDiscountBinding
) : RecyclerView.ViewHolder(binding.root)
