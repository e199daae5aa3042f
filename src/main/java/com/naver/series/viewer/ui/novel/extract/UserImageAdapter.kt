/*
 * A single-item adapter for the user's own picked image, identified by its Uri. The caller
 * supplies the checked state and receives the Uri on tap. Nothing appears until an item is set.
 */
package com.naver.series.viewer.ui.novel.extract

import android.net.Uri
import android.view.ViewGroup
import com.naver.series.common.ui.RecyclerViewSingleItemAdapter
import com.naver.series.databinding.ItemImageExtractUserImageBinding
import com.naver.series.extension.android.layoutInflater

class UserImageAdapter(
    private val onClickItem: (item: Uri) -> Unit,
    private val isCheckedItem: () -> Boolean,
) : RecyclerViewSingleItemAdapter<Uri, UserImageViewHolder>() {
    override fun onBindItemViewHolder(holder: UserImageViewHolder, item: Uri) {
        holder.onBind(item, isCheckedItem()) {
            // The checked state is asked again at tap time, so tapping the image while it is
            // already selected does nothing.
            if (isCheckedItem().not()) {
                onClickItem.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserImageViewHolder =
        ItemImageExtractUserImageBinding
            .inflate(parent.context.layoutInflater, parent, false)
            .let(::UserImageViewHolder)
}
