/*
 * Lets a RecyclerView adapter work out item updates, matching identity by contentsNo and detecting
 * changes through full equality.
 */
package com.naver.series.feature.home.recommend.new2item

import androidx.recyclerview.widget.DiffUtil

class AirsNewToItemContentsUiStateDiffCallback :
    DiffUtil.ItemCallback<AirsNewToItemContentsUiState>() {

    override fun areItemsTheSame(
        oldItem: AirsNewToItemContentsUiState,
        newItem: AirsNewToItemContentsUiState
    ): Boolean {
        // An entry with the same contentsNo but a new title or badges counts as an in-place
        // change, not a removal plus an insertion.
        return oldItem.contentsNo == newItem.contentsNo
    }

    override fun areContentsTheSame(
        oldItem: AirsNewToItemContentsUiState,
        newItem: AirsNewToItemContentsUiState
    ): Boolean {
        // Data class equality compares every constructor field, and the lists element by element.
        return oldItem == newItem
    }
}
