/*
 * RecyclerView adapter that holds a list of portrait-thumbnail ui states and updates its rows
 * through DiffUtil. submitList computes the diff against the current list on the calling thread,
 * swaps in the new list and then dispatches the changes. Every holder it creates shares the
 * loadImage function given to the adapter.
 */
package com.naver.series.home.common

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.ContentsItemPortraitThumbnailForHorizontalListBinding

class HorizontalListWithPortraitThumbnailAdapter(
    private val loadImage: (ImageView, String, Boolean) -> Unit
) : RecyclerView.Adapter<ContentsItemPortraitThumbnailForHorizontalListViewHolder>() {

    private var itemList: List<PortraitThumbnailForHorizontalListUiState> = listOf()

    private class DiffCallback(
        private val oldList: List<PortraitThumbnailForHorizontalListUiState>,
        private val newList: List<PortraitThumbnailForHorizontalListUiState>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        // Rows match only when they sit at the same index and have the same contentsNo. An item
        // that moved to another index is therefore reported as a removal plus an insertion.
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItemPosition == newItemPosition &&
                    oldList.getOrNull(oldItemPosition)?.contentsNo == newList.getOrNull(newItemPosition)?.contentsNo

        // The whole ui state is compared with equals, and any difference rebinds the row.
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList.getOrNull(oldItemPosition) == newList.getOrNull(newItemPosition)
    }

    override fun getItemCount(): Int = itemList.size

    fun submitList(newItemList: List<PortraitThumbnailForHorizontalListUiState>) {
        // The new list is assigned before dispatchUpdatesTo, so any binds that follow the
        // notifications read the new items.
        DiffUtil.calculateDiff(DiffCallback(itemList, newItemList)).also {
            itemList = newItemList
            it.dispatchUpdatesTo(this)
        }
    }

    override fun onBindViewHolder(
        holder: ContentsItemPortraitThumbnailForHorizontalListViewHolder,
        position: Int
    ) {
        // A position outside the list binds nothing and leaves the holder as it was.
        holder.bind(itemList.getOrNull(position) ?: return)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentsItemPortraitThumbnailForHorizontalListViewHolder =
        ContentsItemPortraitThumbnailForHorizontalListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { binding ->
            ContentsItemPortraitThumbnailForHorizontalListViewHolder(binding, loadImage)
        }
}
