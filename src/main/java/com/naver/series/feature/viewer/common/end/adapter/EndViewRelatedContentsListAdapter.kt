/*
 * Shows the related-contents section as one row through a single-item adapter. The adapter
 * inflates a horizontal list layout and passes one shared params object to each holder it creates.
 * The row is shown only while the section holds data, and binding passes the section to the holder
 * unchanged.
 */
package com.naver.series.feature.viewer.common.end.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.naver.series.core.ui.recyclerview.RecyclerViewSingleItemAdapter
import com.naver.series.feature.viewer.common.databinding.EndViewHorizontalContentsListBinding
import com.naver.series.feature.viewer.common.end.model.EndViewRelatedContentsListVHParams
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState
import com.naver.series.feature.viewer.common.end.viewholder.EndViewRelatedContentsListVH

internal class EndViewRelatedContentsListAdapter(
    private val endViewRelatedContentsListVHParams: EndViewRelatedContentsListVHParams
) : RecyclerViewSingleItemAdapter<EndViewSectionUiState.RelatedContentsSection, EndViewRelatedContentsListVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EndViewRelatedContentsListVH {
        // Every holder gets the same params instance that was given to the adapter.
        return EndViewRelatedContentsListVH(
            binding = EndViewHorizontalContentsListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            viewHolderParams = endViewRelatedContentsListVHParams
        )
    }

    /**
     * A section whose data list is empty is hidden; one with a single entry is shown.
     */
    override fun isVisible(item: EndViewSectionUiState.RelatedContentsSection): Boolean {
        return item.data.isNotEmpty()
    }

    override fun onBindItemViewHolder(holder: EndViewRelatedContentsListVH, item: EndViewSectionUiState.RelatedContentsSection) {
        holder.bind(item)
    }
}
