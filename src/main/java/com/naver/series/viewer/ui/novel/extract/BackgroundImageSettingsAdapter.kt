/*
 * Shows a diffed list of background-image choices. Each row is bound with its checked state from
 * isCheckedItem, and taps are reported through onClickItem. The adapter keeps no selection of its
 * own. The caller owns the selection and is asked again on every bind and every tap.
 */
package com.naver.series.viewer.ui.novel.extract

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.naver.series.databinding.ItemImageExtractSettingsBackgroundImageBinding
import com.naver.series.extension.android.layoutInflater
import com.naver.series.viewer.ui.novel.extract.model.ImageExtractAssetUiState

class BackgroundImageSettingsAdapter(
    private val onClickItem: (holder: BackgroundImageViewHolder, position: Int) -> Unit,
    private val isCheckedItem: (position: Int) -> Boolean,
) : ListAdapter<ImageExtractAssetUiState, BackgroundImageViewHolder>(DiffCallback()) {
    override fun onBindViewHolder(holder: BackgroundImageViewHolder, position: Int) {
        val item = getItem(position)

        holder.onBind(item, isCheckedItem(position)) {
            // The checked state is read again at click time. Tapping the item that is already
            // selected does nothing, and only an unchecked item forwards its holder and bound
            // position.
            if (isCheckedItem(position).not()) {
                onClickItem.invoke(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundImageViewHolder =
        ItemImageExtractSettingsBackgroundImageBinding
            .inflate(parent.context.layoutInflater, parent, false)
            .let(::BackgroundImageViewHolder)

    private class DiffCallback : DiffUtil.ItemCallback<ImageExtractAssetUiState>() {
        // Identity is the background URL, so two entries with the same URL count as the same item.
        // Only a change in content rebinds it.
        override fun areItemsTheSame(
            oldItem: ImageExtractAssetUiState,
            newItem: ImageExtractAssetUiState
        ): Boolean = oldItem.backgroundUrl == newItem.backgroundUrl

        override fun areContentsTheSame(
            oldItem: ImageExtractAssetUiState,
            newItem: ImageExtractAssetUiState
        ): Boolean = oldItem == newItem
    }
}
