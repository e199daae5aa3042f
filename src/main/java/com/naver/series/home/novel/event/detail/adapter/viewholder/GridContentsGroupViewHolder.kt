/*
 * Shows a group of event contents as a titled grid. One SimpleListAdapter is built per holder and
 * attached to the inner list at construction. Each bind sets or hides the group title and submits
 * the section's contents, and the adapter's binding action gives every cell its contents, a click
 * handler and an analytics click event for the entry's event number.
 */
package com.naver.series.home.novel.event.detail.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.analytics.AdjustEventModelHelper
import com.naver.series.core.ui.recyclerview.SimpleListAdapter
import com.naver.series.databinding.ContentsItemEventDetailGridTypeBinding
import com.naver.series.databinding.EventDetailContentsGroupGridBinding
import com.naver.series.domain.model.event.EventDetailContents
import com.naver.series.extension.fromHtml
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.novel.event.detail.adapter.diff.ContentsItemDiffCallBack
import com.naver.series.home.novel.event.detail.uistate.EventSectionUiState

class GridContentsGroupViewHolder(
    private val binding: EventDetailContentsGroupGridBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Diffing with ContentsItemDiffCallBack keeps cells with the same contentsNo in place when a
     * new list arrives, and a new ItemClickHandler is made each time a cell is bound.
     */
    private val contentsAdapter = SimpleListAdapter<EventDetailContents, ContentsItemEventDetailGridTypeBinding>(
        itemLayoutId = R.layout.contents_item_event_detail_grid_type,
        itemDiffCallback =  ContentsItemDiffCallBack(),
        bindingAction = { contents, binding ->
            binding.contents = contents
            binding.itemClickHandler = ItemClickHandler()
            binding.adjustEvent = AdjustEventModelHelper.createEventDetailClickEvent(
                contents.eventNo,
                contents
            )
        }
    )

    init {
        binding.rvContentsGrid.adapter = contentsAdapter
    }

    fun bind(section: EventSectionUiState.ContentsGroupSectionUiState) = with(binding) {
        // A null or empty title hides the title view; otherwise its HTML is parsed into styled
        // text.
        contentsGroupTitle.isVisible = !section.contentsGroupTitle.isNullOrEmpty()
        contentsGroupTitle.text = section.contentsGroupTitle?.fromHtml()
        contentsAdapter.submitList(section.contentsList)
    }

}
