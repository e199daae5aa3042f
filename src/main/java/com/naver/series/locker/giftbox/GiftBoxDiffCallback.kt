/*
 * Tells DiffUtil how to compare gift boxes when a new paged list arrives.
 */
package com.naver.series.locker.giftbox

import androidx.recyclerview.widget.DiffUtil

import com.naver.series.home.model.GiftBox

class GiftBoxDiffCallback : DiffUtil.ItemCallback<GiftBox>() {
    override fun areItemsTheSame(oldItem: GiftBox, newItem: GiftBox): Boolean {
        // Two items are the same only if both contentsNo and issued match, so a change in issued
        // becomes a remove plus insert, not an in-place update.
        return ((oldItem.contentsNo == newItem.contentsNo) && (oldItem.issued == newItem.issued))
    }

    override fun areContentsTheSame(oldItem: GiftBox, newItem: GiftBox): Boolean {
        return oldItem == newItem
    }
}
