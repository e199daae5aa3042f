/*
 * Shows a chat section as a nested list of messages with an optional background colour. The nested
 * adapter is created once per holder, and each bind submits that section's message list to it.
 */
package com.naver.series.home.content.event.detail.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.EventDetailChatBinding
import com.naver.series.extension.android.ui.toColorIntOrNull
import com.naver.series.home.content.event.detail.adapter.EventDetailChatAdapter
import com.naver.series.home.content.event.detail.uistate.EventSectionUiState

class ChatSectionViewHolder(
    private val binding: EventDetailChatBinding,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Each holder owns its own adapter, so bind can cast the adapter back and submit lists to
        // it.
        binding.recyclerView.adapter = EventDetailChatAdapter()
        // With no item animator, message list updates apply without change animations.
        binding.recyclerView.itemAnimator = null
    }

    /**
     * A null or unparsable colour leaves the list's previous background in place.
     */
    fun bind(section: EventSectionUiState.ChatSectionUiState) {
        section.chatBackgroundColor?.toColorIntOrNull()?.let { backgroundColor ->
            binding.recyclerView.setBackgroundColor(backgroundColor)
        }
        (binding.recyclerView.adapter as EventDetailChatAdapter).submitList(section.messageList)
    }
}
