/*
 * Holds one row's data binding so the adapter can set its item and listeners.
 */
package com.naver.series.freebox.giftbox

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.ItemGiftBoxListBinding

class GiftBoxViewHolder(
    val binding: ItemGiftBoxListBinding
) : RecyclerView.ViewHolder(binding.root)
