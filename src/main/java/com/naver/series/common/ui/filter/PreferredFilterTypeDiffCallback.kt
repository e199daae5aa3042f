package com.naver.series.common.ui.filter

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.domain.model.common.PreferredFilter

/**
 * A filter is the same item when its type matches; contents compare by PreferredFilter.equals
 * (service type, type and name).
 */
class PreferredFilterTypeDiffCallback : DiffUtil.ItemCallback<PreferredFilter>() {
    override fun areItemsTheSame(oldItem: PreferredFilter, newItem: PreferredFilter): Boolean =
        oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: PreferredFilter, newItem: PreferredFilter): Boolean =
        oldItem == newItem
}
