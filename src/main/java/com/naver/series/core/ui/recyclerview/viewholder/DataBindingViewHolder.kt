package com.naver.series.core.ui.recyclerview.viewholder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The type parameter T does not constrain the stored binding.
 */
open class DataBindingViewHolder<T: ViewBinding>(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
