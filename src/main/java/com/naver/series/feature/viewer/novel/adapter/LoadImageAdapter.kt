/*
 * Shows a single load-image row whose click runs the given callback. The row carries no data, so
 * the item type is Unit.
 */
package com.naver.series.feature.viewer.novel.adapter

import android.view.ViewGroup
import com.naver.series.core.ui.recyclerview.RecyclerViewSingleItemAdapter
import com.naver.series.extension.getLayoutInflater
import com.naver.series.feature.viewer.novel.adapter.viewholder.LoadImageViewHolder
import com.naver.series.feature.viewer.novel.databinding.ItemImageExtractLoadImageBinding

internal class LoadImageAdapter(private val onClickItem: () -> Unit) :
    RecyclerViewSingleItemAdapter<Unit, LoadImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadImageViewHolder {
        return ItemImageExtractLoadImageBinding.inflate(parent.context.getLayoutInflater(), parent, false)
            .let {
                LoadImageViewHolder(it)
            }
    }

    /**
     * The callback is handed to the holder on each bind, and the Unit item itself is ignored.
     */
    override fun onBindItemViewHolder(holder: LoadImageViewHolder, item: Unit) {
        holder.bind(onClickItem)
    }

    /**
     * Unit is set as the one item at construction, so callers never need to supply an item for the
     * row to appear.
     */
    init {
        setItem(Unit)
    }
}
