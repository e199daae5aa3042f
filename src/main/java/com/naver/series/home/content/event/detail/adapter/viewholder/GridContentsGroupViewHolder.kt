/*
 * Binds a content-group section as a titled grid. The holder owns one
 * GridContentsGroupItemAdapter, which is attached to rvContentsGrid once when the holder is built.
 * Each bindSection call then refreshes the title and passes the section's contents and the
 * isAdultCert flag to that adapter. Click and impression callbacks pass straight through to the
 * item adapter.
 */
package com.naver.series.home.content.event.detail.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.compose.extension.toAnnotatedString
import com.naver.series.databinding.EventDetailContentsGroupGridBinding
import com.naver.series.extension.android.toSpanned
import com.naver.series.home.content.event.detail.adapter.GridContentsGroupItemAdapter
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.event.EventDetailContents
import com.naver.series.home.content.event.detail.uistate.EventSectionUiState.ContentsGroupSectionUiState

class GridContentsGroupViewHolder(
    private val binding: EventDetailContentsGroupGridBinding,
    onClickContents: (Int, List<IntegrationLog>?) -> Unit,
    onImpressionContents: (List<IntegrationLog>?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {


    private val itemAdapter = GridContentsGroupItemAdapter(
        onClickContents = onClickContents,
        onImpressionContents = onImpressionContents,
    )

    init {
        binding.rvContentsGrid.adapter = itemAdapter
    }

    fun bindSection(section: ContentsGroupSectionUiState, isAdultCert: Boolean) {
        binding.contentsGroupTitle.apply {
            // A null or empty title hides the view. The text is turned into spans and then into an
            // annotated string, or set to null when there is no title.
            isVisible = !section.contentsGroupTitle.isNullOrEmpty()
            annotatedString = section.contentsGroupTitle?.toSpanned()?.toAnnotatedString()
        }

        itemAdapter.submitList(section.contentsList)
        itemAdapter.setEditMode(isAdultCert)
    }
}
