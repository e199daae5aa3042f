/*
 * Tells DiffUtil how two ranking lists differ, treating a null list as empty. Rows are matched by
 * contentsNo, and a matched row counts as unchanged only when the whole RankedContents items are
 * equal.
 */
package com.naver.series.recommend.viewholder

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.home.model.RankedContents

class RankingItemDiffCallback(private val oldItems: List<RankedContents>?, private val newItems: List<RankedContents>?) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // An out-of-range position or a null list gives null on that side, so two such sides
        // compare as the same item.
        return oldItems?.getOrNull(oldItemPosition)?.contentsNo == newItems?.getOrNull(newItemPosition)?.contentsNo
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems?.getOrNull(oldItemPosition) == newItems?.getOrNull(newItemPosition)
    }

    override fun getOldListSize(): Int {
        return oldItems?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newItems?.size ?: 0
    }
}
