/*
 * Shows prebuilt portrait-thumbnail UI states in a horizontal list. Each holder is created with
 * the two callbacks and bound to the state at its position. getItemIds returns each state's
 * subtitleMaxLines in list order, not identifiers. The private DiffCallback treats items as the
 * same only at equal positions with equal subtitleMaxLines, and compares contents with the states'
 * equals.
 */
package com.naver.series.common.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.databinding.ContentsItemPortraitThumbnailForHorizontalListBinding
import com.naver.series.common.ui.home.uistate.PortraitThumbnailForHorizontalListUiState
import com.naver.series.common.ui.home.viewholder.ContentsItemPortraitThumbnailForHorizontalListViewHolder

internal class HorizontalListWithPortraitThumbnailAdapter(
    private var itemStates: List<PortraitThumbnailForHorizontalListUiState>,
    private var onItemClick: (thumbnailX: Int, subtitleY: Int, view: View) -> Unit,
    private var onItemSelected: (position: Int, thumbnailX: Int, subtitleY: Int, view: View) -> Unit,
) : RecyclerView.Adapter<ContentsItemPortraitThumbnailForHorizontalListViewHolder>() {

    /**
     * States with subtitleMaxLines 2, 1, 2 give [2, 1, 2]; equal values can repeat.
     */
    fun getItemIds(): IntArray {
        return itemStates.map { it.subtitleMaxLines }.toIntArray()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ContentsItemPortraitThumbnailForHorizontalListViewHolder {
        val binding =
            ContentsItemPortraitThumbnailForHorizontalListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ContentsItemPortraitThumbnailForHorizontalListViewHolder(
            binding,
            onItemClick,
            onItemSelected
        )
    }

    override fun onBindViewHolder(
        holder: ContentsItemPortraitThumbnailForHorizontalListViewHolder,
        position: Int
    ) {
        // An out-of-range position skips binding and leaves the holder unchanged.
        val itemState = itemStates.getOrNull(position) ?: return
        holder.bind(itemState)
    }

    override fun getItemCount(): Int = itemStates.size

    private class DiffCallback(
        private var oldList: List<PortraitThumbnailForHorizontalListUiState>,
        private var newList: List<PortraitThumbnailForHorizontalListUiState>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Items at different positions never match, so an item that shifts from index 0 to 1
            // counts as a removal plus an insertion, not a move.
            if (oldItemPosition != newItemPosition) return false
            return oldList.getOrNull(oldItemPosition)?.subtitleMaxLines == newList.getOrNull(
                newItemPosition
            )?.subtitleMaxLines
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Relies on the UI state's equals; two nulls from out-of-range positions compare
            // equal.
            return oldList.getOrNull(oldItemPosition) == newList.getOrNull(newItemPosition)
        }
    }
}
