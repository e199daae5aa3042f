/*
 * Tells RecyclerView diffing that two ContentsVO items are the same entry when contentsNo matches,
 * and unchanged only when they compare equal.
 */
package com.naver.series.home.model

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.data.model.contents.ContentsVO

class ContentsVODiffCallback : DiffUtil.ItemCallback<ContentsVO>() {
    override fun areItemsTheSame(oldItem: ContentsVO, newItem: ContentsVO): Boolean =
            oldItem.contentsNo == newItem.contentsNo

    override fun areContentsTheSame(oldItem: ContentsVO, newItem: ContentsVO): Boolean =
            oldItem == newItem
}
