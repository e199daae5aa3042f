/*
 * Treats two gift boxes as the same row when both contentsNo and issued match, and as unchanged
 * only when they are fully equal. This means a change in the issued flag makes a row count as a
 * different item.
 */
package com.naver.series.freebox.giftbox

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.home.model.GiftBox

class GiftBoxDiffCallback : DiffUtil.ItemCallback<GiftBox>() {
    override fun areContentsTheSame(oldItem: GiftBox, newItem: GiftBox): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: GiftBox, newItem: GiftBox): Boolean {
        return (oldItem.contentsNo == newItem.contentsNo) && (oldItem.issued == newItem.issued)
    }
}
