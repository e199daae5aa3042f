/*
 * Shows one user-chosen image Uri, with a checked state that comes from isCheckedItem. That state
 * is read twice: once when the row is bound and again when it is tapped.
 */
package com.naver.series.feature.viewer.novel.adapter

import android.net.Uri
import android.view.ViewGroup
import com.naver.series.core.ui.recyclerview.RecyclerViewSingleItemAdapter
import com.naver.series.extension.getLayoutInflater
import com.naver.series.feature.viewer.novel.adapter.viewholder.UserImageViewHolder
import com.naver.series.feature.viewer.novel.databinding.ItemImageExtractUserImageBinding

internal class UserImageAdapter(
    private val onClickItem: (Uri) -> Unit,
    private val isCheckedItem: () -> Boolean,
) : RecyclerViewSingleItemAdapter<Uri, UserImageViewHolder>() {
    override fun onBindItemViewHolder(holder: UserImageViewHolder, item: Uri) {
        // The checked flag passed to the holder is the value at bind time, while the click lambda
        // reads it again at tap time.
        holder.bind(item, isCheckedItem()) {
            // Clicks are ignored while the item is already checked
            if (!isCheckedItem()) {
                onClickItem(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserImageViewHolder {
        // The binding is inflated without attaching it to the parent; RecyclerView adds the view
        // itself.
        val binding = ItemImageExtractUserImageBinding.inflate(
            parent.context.getLayoutInflater(),
            parent,
            false
        )
        return UserImageViewHolder(binding)
    }
}
