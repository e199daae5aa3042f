/*
 * Treats two legend items as the same entry when their contentsNo values match, and as unchanged
 * when the LegendItem objects are equal, so only changed rows are rebound.
 */
package com.naver.series.home.novel.legend

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.home.model.LegendItem

class LegendDiffCallback : DiffUtil.ItemCallback<LegendItem>() {
    override fun areItemsTheSame(oldItem: LegendItem, newItem: LegendItem): Boolean {
        return oldItem.data.contentsNo == newItem.data.contentsNo
    }

    override fun areContentsTheSame(oldItem: LegendItem, newItem: LegendItem): Boolean {
        return oldItem == newItem
    }
}
