/*
 * Binds a content-group section as a titled linear list. It uses a LinearContentsGroupItemAdapter
 * that is created with the holder and attached to rvContentsLinear once. Each bindSection call
 * sets the title and submits the section's contents. The ticket-button, impression and
 * content-click callbacks are forwarded unchanged to the item adapter.
 */
package com.naver.series.home.content.event.detail.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.compose.extension.toAnnotatedString
import com.naver.series.databinding.EventDetailContentsGroupLinearBinding
import com.naver.series.extension.android.toSpanned
import com.naver.series.home.content.event.detail.adapter.LinearContentsGroupItemAdapter
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.event.EventDetailContents
import com.naver.series.home.content.event.detail.uistate.EventSectionUiState.ContentsGroupSectionUiState

class LinearContentGroupViewHolder(
    private val binding: EventDetailContentsGroupLinearBinding,
    onClickTicketButton: (EventDetailContents) -> Unit,
    onImpressionContents: (List<IntegrationLog>?) -> Unit,
    onClickContents: (Int, List<IntegrationLog>?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private val itemAdapter = LinearContentsGroupItemAdapter(
        onClickTicketButton = onClickTicketButton,
        onImpressionContents = onImpressionContents,
        onClickContents = onClickContents,
    )

    init {
        binding.rvContentsLinear.adapter = itemAdapter
    }

    fun bindSection(section: ContentsGroupSectionUiState) {
        // The title is turned into spans and then into an annotated string, or null when there is
        // none; a null or empty title then hides the view.
        binding.contentsGroupTitle.annotatedString = section.contentsGroupTitle?.toSpanned()?.toAnnotatedString()
        binding.contentsGroupTitle.isVisible = !section.contentsGroupTitle.isNullOrEmpty()

        itemAdapter.submitList(section.contentsList)
    }
}
