/*
 * Single-item adapter for the item-to-contents recommendation section. The section shows only when
 * its data is non-empty. Each bind wraps the item in a fresh observable feature for the view
 * holder. Impressions reported by the holder's child rows are forwarded to the view model's AIRS
 * impression log.
 */
package com.naver.series.viewer.ui.common.endview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.naver.series.common.ui.RecyclerViewSingleItemAdapter
import com.naver.series.databinding.EndViewItemToContentsListBinding
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.viewer.model.EndViewItem
import com.naver.series.viewer.ui.common.endview.EndViewViewModel
import javax.inject.Inject

class EndViewAirsItemToContentsAdapter @Inject constructor(
    private val viewModel: EndViewViewModel,
    private val itemClickHandler: ItemClickHandler
) : RecyclerViewSingleItemAdapter<EndViewItem.AirsItemToContentsList, EndViewAirsItemToContentsListVH>() {

    override fun isVisible(item: EndViewItem.AirsItemToContentsList) = item.data.isNotEmpty()

    override fun onBindItemViewHolder(holder: EndViewAirsItemToContentsListVH, item: EndViewItem.AirsItemToContentsList) {
        // A new feature is created on every bind, so the seed index and popup flag start over.
        holder.bind(EndViewAirsItemToContentsListFeature(holder.binding.root.context, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EndViewItemToContentsListBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { binding ->
                EndViewAirsItemToContentsListVH(
                    binding,
                    { position, recommendInfo -> viewModel.sendAirsImpLog(position, recommendInfo) },
                    itemClickHandler
                )
            }
}
