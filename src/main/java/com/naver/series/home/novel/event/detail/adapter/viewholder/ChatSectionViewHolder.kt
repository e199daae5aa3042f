/*
 * Shows a chat section as a nested list. The holder creates its own chat adapter once, and each
 * bind recolours the list background and submits the section's message list to that adapter.
 */
package com.naver.series.home.novel.event.detail.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.databinding.setBackgroundColor
import com.naver.series.databinding.EventDetailChatBinding
import com.naver.series.home.novel.event.detail.adapter.EventDetailChatAdapter
import com.naver.series.home.novel.event.detail.uistate.EventSectionUiState

class ChatSectionViewHolder(
    private val binding: EventDetailChatBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding.rvEventDetailChat) {
            adapter = EventDetailChatAdapter()
            // With no item animator, updates from submitList appear without change animations.
            itemAnimator = null
        }
    }

    /**
     * The cast below holds only because init installed this adapter, and setting a different
     * adapter on this list would make it throw.
     */
    fun bind(section: EventSectionUiState.ChatSectionUiState) = with(binding) {
        rvEventDetailChat.setBackgroundColor(section.chatBackgroundColor)
        (rvEventDetailChat.adapter as EventDetailChatAdapter)
            .submitList(section.messageList)
    }
}
