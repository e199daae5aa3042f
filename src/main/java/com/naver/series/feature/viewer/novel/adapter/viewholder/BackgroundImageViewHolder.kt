/*
 * Binds one background-image choice in the image-extract settings list. It loads the item's
 * thumbnail, shows whether this choice is selected through the border's checked state, and sends
 * taps on the frame to the caller's listener.
 */
package com.naver.series.feature.viewer.novel.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.image.loadImageWithResId
import com.naver.series.core.ui.widget.RoundCornerOutlineProvider
import com.naver.series.extension.android.intDpToPx
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.databinding.ItemImageExtractSettingsBackgroundImageBinding
import com.naver.series.feature.viewer.novel.viewmodel.uistate.model.NovelViewerImageExtractAssetUiState

internal class BackgroundImageViewHolder(private val binding: ItemImageExtractSettingsBackgroundImageBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: NovelViewerImageExtractAssetUiState, isChecked: Boolean, onClickListener: () -> Unit) {
        binding.thumbnail.apply {
            loadImageWithResId(item.thumbnailUrl, R.drawable.placeholder_thumbnail)
            // The provider is installed only once per view, so rebinding a recycled holder keeps
            // the rounded 4dp clip instead of replacing the provider on every bind.
            if (outlineProvider is RoundCornerOutlineProvider == false) {
                val cornerRadius = 4.intDpToPx()
                outlineProvider = RoundCornerOutlineProvider(cornerRadius)
                clipToOutline = true
            }
        }

        binding.backgroundImageBorder.isChecked = isChecked

        binding.frame.setOnClickListener { onClickListener() }
    }
}
