/*
 * Binds the user-image entry. It loads the Uri as a small thumbnail cropped to fill, shows the
 * checked border, and sets the tap callback.
 */
package com.naver.series.viewer.ui.novel.extract

import android.net.Uri
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.image.loadImage
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.databinding.ItemImageExtractUserImageBinding

class UserImageViewHolder(
    private val binding: ItemImageExtractUserImageBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun onBind(uri: Uri, isChecked: Boolean, onClickListener: () -> Unit) {
        // CENTER_CROP fills the cell and trims the overflow, so a photo of any aspect ratio covers
        // the whole entry.
        binding.userImage.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.userImage.loadImage(uri.toString(), ThumbnailType.SMALL)
        binding.backgroundImageBorder.isChecked = isChecked
        binding.layoutBackgroundImage.setOnClickListener {
            onClickListener.invoke()
        }
    }
}
