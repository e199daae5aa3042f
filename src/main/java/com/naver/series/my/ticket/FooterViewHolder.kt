/*
 * Holds a data binding for a footer row and exposes it for binding.
 */
package com.naver.series.my.ticket

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class FooterViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
