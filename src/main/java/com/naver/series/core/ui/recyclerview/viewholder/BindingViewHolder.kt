/*
 * Wraps any ViewBinding, using its root view as the RecyclerView item view.
 */
package com.naver.series.core.ui.recyclerview.viewholder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
