/*
 * Binds one background-image choice. It sets the data-binding item, marks the border as checked or
 * not, and routes clicks on the image layout to the given listener.
 */
package com.naver.series.viewer.ui.novel.extract

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.ItemImageExtractSettingsBackgroundImageBinding
import com.naver.series.viewer.ui.novel.extract.model.ImageExtractAssetUiState

class BackgroundImageViewHolder(
    private val binding: ItemImageExtractSettingsBackgroundImageBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun onBind(item: ImageExtractAssetUiState, isChecked: Boolean, onClickListener: () -> Unit) {
        binding.item = item
        binding.backgroundImageBorder.isChecked = isChecked

        // The listener is replaced on each bind, so a recycled holder does not fire the callback
        // of its previous item.
        binding.layoutBackgroundImage.setOnClickListener {
            onClickListener.invoke()
        }
    }
}
