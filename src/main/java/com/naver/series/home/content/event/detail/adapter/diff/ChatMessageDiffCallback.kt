package com.naver.series.home.content.event.detail.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.home.content.event.detail.uistate.ChatMessageUiState

class ChatMessageDiffCallback : DiffUtil.ItemCallback<ChatMessageUiState>() {
    /**
     * Chat messages carry no id, so a message is the same entry only when it is equal.
     */
    override fun areItemsTheSame(
        oldItem: ChatMessageUiState,
        newItem: ChatMessageUiState
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: ChatMessageUiState,
        newItem: ChatMessageUiState
    ): Boolean = oldItem == newItem
}
