/*
 * Wraps any data binding in a RecyclerView holder whose item view is the binding's root view.
 */
package com.naver.series.common.databinding

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
