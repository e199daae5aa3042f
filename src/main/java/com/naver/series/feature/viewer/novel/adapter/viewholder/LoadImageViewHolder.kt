/*
 * Binds the tile that lets the user load an image. It rounds the tile's corners using the
 * small_item_radius dimension and sends taps on the frame to the given listener.
 */
package com.naver.series.feature.viewer.novel.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.widget.RoundCornerOutlineProvider
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.databinding.ItemImageExtractLoadImageBinding

internal class LoadImageViewHolder(private val binding: ItemImageExtractLoadImageBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(onClickListener: () -> Unit) {
        val cornerRadius = binding.root.context.resources.getDimension(R.dimen.small_item_radius)
        binding.loadImage.apply {
            // This check keeps a provider that is already installed, so a recycled tile does not
            // get a new one on every bind.
            if (outlineProvider is RoundCornerOutlineProvider == false) {
                outlineProvider = RoundCornerOutlineProvider(cornerRadius)
                clipToOutline = true
            }
        }

        binding.frame.setOnClickListener { onClickListener.invoke() }
    }
}
