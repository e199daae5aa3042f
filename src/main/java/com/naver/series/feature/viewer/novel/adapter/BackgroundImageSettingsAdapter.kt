/*
 * Shows background-image asset states as checkable tiles in a list, diffed by background URL.
 * Binding gives each view holder its item, whether the caller reports that position as checked,
 * and a click handler that resolves the position only when the click happens. onClickItem receives
 * the holder and that position.
 */
package com.naver.series.feature.viewer.novel.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.naver.series.extension.getLayoutInflater
import com.naver.series.feature.viewer.novel.adapter.viewholder.BackgroundImageViewHolder
import com.naver.series.feature.viewer.novel.databinding.ItemImageExtractSettingsBackgroundImageBinding
import com.naver.series.feature.viewer.novel.viewmodel.uistate.model.NovelViewerImageExtractAssetUiState

/**
 * The bundled background images of the image extract editor; the checked one is the background in
 * use, and clicking it again does nothing.
 */
internal class BackgroundImageSettingsAdapter(
    private val onClickItem: (BackgroundImageViewHolder, Int) -> Unit,
    private val isCheckedItem: (Int) -> Boolean,
) : ListAdapter<NovelViewerImageExtractAssetUiState, BackgroundImageViewHolder>(AssetDiffCallback) {

    override fun onBindViewHolder(holder: BackgroundImageViewHolder, position: Int) {
        // The checked mark reflects isCheckedItem at bind time only, so when the selection changes
        // the caller must rebind the affected positions for the tiles to redraw.
        holder.bind(getItem(position), isCheckedItem(position)) {
            // The position is read at click time, so a moved item reports where it is now.
            val current = holder.bindingAdapterPosition
            // A click on a holder that no longer has an adapter position, or on the position the
            // caller currently reports as checked, is dropped before reaching onClickItem.
            if (current != androidx.recyclerview.widget.RecyclerView.NO_POSITION && !isCheckedItem(current)) {
                onClickItem(holder, current)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundImageViewHolder {
        val binding = ItemImageExtractSettingsBackgroundImageBinding.inflate(
            parent.context.getLayoutInflater(),
            parent,
            false
        )
        return BackgroundImageViewHolder(binding)
    }

    /**
     * Two assets are the same item when their background URLs are equal, so a changed URL is
     * animated as a removal and an insertion. Otherwise full equality decides whether the tile is
     * rebound.
     */
    private object AssetDiffCallback : DiffUtil.ItemCallback<NovelViewerImageExtractAssetUiState>() {
        override fun areItemsTheSame(oldItem: NovelViewerImageExtractAssetUiState, newItem: NovelViewerImageExtractAssetUiState) =
            oldItem.backgroundUrl == newItem.backgroundUrl

        override fun areContentsTheSame(oldItem: NovelViewerImageExtractAssetUiState, newItem: NovelViewerImageExtractAssetUiState) =
            oldItem == newItem
    }
}
