/*
 * Loads an image item into its view and sizes it to the item's aspect ratio by editing the
 * constraints of the root ConstraintLayout.
 */
package com.naver.series.home.novel.storytab.adapter

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.databinding.loadImageWithFallback
import com.naver.series.databinding.StoryTabImageItemBinding
import com.naver.series.home.novel.storytab.ui.SubTabSectionUiState

class StoryTabImageViewHolder(
    private val binding: StoryTabImageItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: SubTabSectionUiState.ImageUiState,
    ) {
        binding.image.loadImageWithFallback(item.imageUrl, null)

        // Cloning the current constraints first keeps all other constraints intact. Only the
        // image's dimension ratio changes, for example "16:9", and applyTo lays out the root again
        // on each bind.
        ConstraintSet().apply {
            clone(binding.imageRoot)
            setDimensionRatio(binding.image.id, item.ratio)
            applyTo(binding.imageRoot)
        }
    }
}
