package com.naver.series.home.content.event.detail.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.home.content.event.detail.uistate.EventSectionUiState

class EventDetailSectionDiffCallback : DiffUtil.ItemCallback<EventSectionUiState>() {
    /**
     * Sections count as the same entry when sectionId matches, so a changed section is rebound in
     * place.
     */
    override fun areItemsTheSame(
        oldItem: EventSectionUiState,
        newItem: EventSectionUiState
    ): Boolean = oldItem.sectionId == newItem.sectionId

    override fun areContentsTheSame(
        oldItem: EventSectionUiState,
        newItem: EventSectionUiState
    ): Boolean = oldItem == newItem
}
