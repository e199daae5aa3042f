/*
 * Holds a single Unit item, set at construction, so the list shows one load-image entry whose tap
 * runs onClickItem.
 */
package com.naver.series.viewer.ui.novel.extract

import android.view.ViewGroup
import com.naver.series.common.ui.RecyclerViewSingleItemAdapter
import com.naver.series.databinding.ItemImageExtractLoadImageBinding
import com.naver.series.extension.android.layoutInflater

class LoadImageAdapter(
    private val onClickItem: () -> Unit
) : RecyclerViewSingleItemAdapter<Unit, LoadImageViewHolder>() {

    /**
     * Unit carries no data. The item exists only so the single-item base adapter has something to
     * bind.
     */
    init {
        setItem(Unit)
    }

    override fun onBindItemViewHolder(holder: LoadImageViewHolder, item: Unit) {
        holder.onBind(onClickItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadImageViewHolder =
        ItemImageExtractLoadImageBinding
            .inflate(parent.context.layoutInflater, parent, false)
            .let(::LoadImageViewHolder)
}
