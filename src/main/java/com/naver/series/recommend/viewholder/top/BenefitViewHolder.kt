/*
 * Base row holder over any data binding; the binding is open so subclasses can narrow its type.
 */
package com.naver.series.recommend.viewholder.top

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BenefitViewHolder(open val binding: ViewDataBinding):  RecyclerView.ViewHolder(binding.root)
