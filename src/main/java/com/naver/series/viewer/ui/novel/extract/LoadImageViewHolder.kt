/*
 * Holder for the load-image entry. Each bind sets the click listener of its layout to the given
 * callback, replacing any earlier one.
 */
package com.naver.series.viewer.ui.novel.extract

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.ItemImageExtractLoadImageBinding

class LoadImageViewHolder(
    private val binding: ItemImageExtractLoadImageBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun onBind(onClickListener: () -> Unit) {
        binding.layoutBackgroundImage.setOnClickListener {
            onClickListener.invoke()
        }
    }
}
