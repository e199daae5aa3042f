/*
 * Binds one user-picked image tile in the image-extract list. The picture at the given Uri is
 * loaded into a center-cropped view with rounded corners. The border shows whether the tile is
 * selected, and taps on the container go to the caller.
 */
package com.naver.series.feature.viewer.novel.adapter.viewholder

import android.net.Uri
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.image.loadImageWithResId
import com.naver.series.core.ui.widget.RoundCornerOutlineProvider
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.databinding.ItemImageExtractUserImageBinding

internal class UserImageViewHolder(private val binding: ItemImageExtractUserImageBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(uri: Uri, isChecked: Boolean, onClickListener: () -> Unit) {
        val cornerRadius = binding.root.context.resources.getDimension(R.dimen.small_item_radius)
        binding.userImage.apply {
            // The provider is set only on the first bind of a view, because a recycled tile
            // already carries it.
            if (outlineProvider is RoundCornerOutlineProvider == false) {
                outlineProvider = RoundCornerOutlineProvider(cornerRadius)
                clipToOutline = true
            }
        }

        binding.userImage.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.userImage.loadImageWithResId(uri.toString())

        binding.backgroundImageBorder.isChecked = isChecked

        binding.rootContainer.setOnClickListener { onClickListener() }
    }
}
