/*
 * Keeps one gift box row's binding for the adapter to fill and wire.
 */
package com.naver.series.locker.giftbox

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.databinding.ItemGiftBoxListBinding

class GiftBoxViewHolder(val binding: ItemGiftBoxListBinding) : RecyclerView.ViewHolder(binding.root)
