/*
 * Shows related contents as one horizontal list row, which is hidden when the list is empty. The
 * service type, last-volume flag and click handler passed to the constructor go unchanged to every
 * view holder it creates. That view holder does all of the binding.
 */
package com.naver.series.viewer.ui.common.endview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.naver.series.common.ui.RecyclerViewSingleItemAdapter
import com.naver.series.databinding.EndViewHorizontalContentsListBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.viewer.model.EndViewItem

class EndViewRelatedContentsListAdapter(
    private val viewerServiceType: ServiceType,
    private val isLastVolume: Boolean,
    private val itemClickHandler: ItemClickHandler
) : RecyclerViewSingleItemAdapter<EndViewItem.RelatedContents, EndViewRelatedContentsListVH>() {

    override fun isVisible(item: EndViewItem.RelatedContents): Boolean {
        return item.data.isNotEmpty()
    }

    override fun onBindItemViewHolder(
        holder: EndViewRelatedContentsListVH,
        item: EndViewItem.RelatedContents
    ) {
        holder.bind(item)
    }

    /**
     * Each holder receives the same constructor values, which are fixed for the adapter's
     * lifetime.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EndViewRelatedContentsListVH {
        return EndViewRelatedContentsListVH(
            EndViewHorizontalContentsListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            viewerServiceType,
            isLastVolume,
            itemClickHandler
        )
    }
}
