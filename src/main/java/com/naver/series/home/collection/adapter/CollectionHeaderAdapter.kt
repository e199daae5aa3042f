/*
 * Adapter for one header row whose image comes from an optional drawable set at construction. The
 * view holder is inflated through data binding and filled on bind. A null drawable hides the image
 * instead of replacing it.
 */
package com.naver.series.home.collection.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.databinding.DataBindingViewHolder
import com.naver.series.databinding.ContentsCollectionHeaderBinding

class CollectionHeaderAdapter(
    private val headerDrawable: Drawable?,
) : RecyclerView.Adapter<DataBindingViewHolder<ContentsCollectionHeaderBinding>>() {
    override fun getItemCount(): Int = 1

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<ContentsCollectionHeaderBinding> {
        val binding =
            ContentsCollectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<ContentsCollectionHeaderBinding>, position: Int) {
        headerDrawable?.let {
            holder.binding.imageHeaderTitle.setImageDrawable(headerDrawable)
        }
        // Visibility is set on every bind, so a recycled holder never keeps showing an old image
        // when the drawable is null.
        holder.binding.imageHeaderTitle.isVisible = headerDrawable != null
    }
}
