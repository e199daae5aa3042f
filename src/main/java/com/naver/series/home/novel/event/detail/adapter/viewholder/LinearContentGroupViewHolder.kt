/*
 * Shows a group of event contents as a titled list whose rows also carry a ticket button. The
 * holder builds one SimpleListAdapter and attaches it in init. Each bind sets or hides the title
 * and submits the section's contents, and each row binding gets its contents, a click handler, an
 * analytics click event and a ticket listener.
 */
package com.naver.series.home.novel.event.detail.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.analytics.AdjustEventModelHelper
import com.naver.series.core.ui.recyclerview.SimpleListAdapter
import com.naver.series.databinding.ContentsItemEventDetailListTypeBinding
import com.naver.series.databinding.EventDetailContentsGroupLinearBinding
import com.naver.series.domain.model.event.EventDetailContents
import com.naver.series.extension.fromHtml
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.novel.event.detail.adapter.diff.ContentsItemDiffCallBack
import com.naver.series.home.novel.event.detail.uistate.EventSectionUiState

class LinearContentGroupViewHolder(
    private val binding: EventDetailContentsGroupLinearBinding,
    private val onClickTicketButton: (EventDetailContents) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Rows with the same contentsNo are rebound in place when a new list is submitted, and each
     * row gets its own ItemClickHandler.
     */
    private val contentsAdapter = SimpleListAdapter<EventDetailContents, ContentsItemEventDetailListTypeBinding>(
        itemLayoutId = R.layout.contents_item_event_detail_list_type,
        itemDiffCallback = ContentsItemDiffCallBack(),
        bindingAction = { contents, binding ->
            binding.contents = contents
            binding.itemClickHandler = ItemClickHandler()
            binding.adjustEvent = AdjustEventModelHelper.createEventDetailClickEvent(
                contents.eventNo,
                contents
            )
            binding.btnReceiveTicket.setOnClickListener {
                // The listener captures the row's contents at bind time and is reset whenever a
                // recycled row is rebound, so the callback from the constructor gets the entry the
                // row shows now.
                onClickTicketButton.invoke(contents)
            }
        }
    )

    init {
        binding.rvContentsLinear.adapter = contentsAdapter
    }

    fun bind(section: EventSectionUiState.ContentsGroupSectionUiState) = with(binding) {
        contentsGroupTitle.text = section.contentsGroupTitle?.fromHtml()
        // A null or empty title leaves the view hidden, with its text null or empty.
        contentsGroupTitle.isVisible = !section.contentsGroupTitle.isNullOrEmpty()
        contentsAdapter.submitList(section.contentsList)
    }

}
