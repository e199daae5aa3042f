/*
 * Supplies the single end-view section that lists personalised recommendations. Each bind wraps
 * the section item in a fresh EndViewAirsUserToContentsListFeature built with the holder's
 * context. Each created holder gets the click handler and a callback that forwards impressions to
 * the view model's sendAirsImpLog. The section is shown only when it has data.
 */
package com.naver.series.viewer.ui.common.endview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.naver.series.common.ui.RecyclerViewSingleItemAdapter
import com.naver.series.databinding.EndViewUserToContentsListBinding
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.viewer.model.EndViewItem
import com.naver.series.viewer.ui.common.endview.EndViewViewModel
import javax.inject.Inject

class EndViewAirsUserToContentsAdapter @Inject constructor(
    private val viewModel: EndViewViewModel,
    private val itemClickHandler: ItemClickHandler
): RecyclerViewSingleItemAdapter<EndViewItem.AirsUserToContentsList, EndViewAirsUserToContentsListVH>() {
    /**
     * An empty recommendation list hides the whole section rather than leaving a blank row.
     */
    override fun isVisible(item: EndViewItem.AirsUserToContentsList): Boolean {
        return item.data.isNotEmpty()
    }

    override fun onBindItemViewHolder(
        holder: EndViewAirsUserToContentsListVH,
        item: EndViewItem.AirsUserToContentsList
    ) {
        holder.bind(EndViewAirsUserToContentsListFeature(holder.binding.root.context, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EndViewAirsUserToContentsListVH {
        val binding = EndViewUserToContentsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EndViewAirsUserToContentsListVH(
            binding,
            { contentsNo, recommendInfo -> viewModel.sendAirsImpLog(contentsNo, recommendInfo) },
            itemClickHandler
        )
    }
}
