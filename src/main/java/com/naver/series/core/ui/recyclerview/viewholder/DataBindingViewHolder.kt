/*
 * Typed binding holder: the root of binding T becomes the item view.
 */
package com.naver.series.core.ui.recyclerview.viewholder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class DataBindingViewHolder<T: ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
