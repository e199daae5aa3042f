/*
 * Shows event chat messages in a list, with one data-binding layout for each of the three message
 * kinds. Each item's kind picks a layout id, and that id serves as the view type.
 * onCreateViewHolder inflates the id into a BindingViewHolder. Binding then branches on the
 * generated binding class and hands the item to one of three private helpers. ListAdapter diffs
 * each submitted list with ChatMessageDiffCallback.
 */
package com.naver.series.home.novel.event.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import com.naver.series.R
import com.naver.series.common.databinding.BindingViewHolder
import com.naver.series.common.databinding.setRemainTimeText
import com.naver.series.databinding.EventDetailChatDueDateBinding
import com.naver.series.databinding.EventDetailChatMessageBinding
import com.naver.series.databinding.EventDetailChatProfileMessageBinding
import com.naver.series.extension.fromHtml
import com.naver.series.home.novel.event.detail.adapter.diff.ChatMessageDiffCallback
import com.naver.series.home.novel.event.detail.uistate.ChatMessageUiState

class EventDetailChatAdapter : ListAdapter<ChatMessageUiState, BindingViewHolder>(ChatMessageDiffCallback()) {

    /**
     * There is no else branch, so every ChatMessageUiState subtype must map to a layout here. The
     * returned id is also the layout that onCreateViewHolder inflates.
     */
    override fun getItemViewType(position: Int): Int =
        when(getItem(position)){
            is ChatMessageUiState.TextMessage -> R.layout.event_detail_chat_message
            is ChatMessageUiState.EventDueDateMessage -> R.layout.event_detail_chat_due_date
            is ChatMessageUiState.ProfileMessage -> R.layout.event_detail_chat_profile_message
        }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        // The binding class follows from the layout, and the layout follows from the item subtype,
        // so each cast below matches its binding. Mapping a layout to the wrong subtype in
        // getItemViewType would throw ClassCastException here.
        when (binding) {
            is EventDetailChatMessageBinding -> bindTextMessage(binding, item as ChatMessageUiState.TextMessage)
            is EventDetailChatProfileMessageBinding -> bindProfileMessage(binding, item as ChatMessageUiState.ProfileMessage)
            is EventDetailChatDueDateBinding -> bindDueDate(binding, item as ChatMessageUiState.EventDueDateMessage)
        }
    }

    // The view type is the layout resource id, so it can be inflated directly.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    private fun bindTextMessage(binding: EventDetailChatMessageBinding, textMessage : ChatMessageUiState.TextMessage) {
        binding.chatTextMessage.text = textMessage.message.fromHtml()
    }

    private fun bindProfileMessage(binding: EventDetailChatProfileMessageBinding, profileMessage: ChatMessageUiState.ProfileMessage) {
        // Only the exact, case-sensitive string "PASS" gets the cookie image. Any other
        // profileType, "pass" included, gets the ticket image.
        val profileResourceId =
            if (profileMessage.profileType == "PASS") R.drawable.img_chat_profile_cookie
            else R.drawable.img_chat_profile_ticket

        binding.imgProfile.setImageResource(profileResourceId)
        binding.chatProfileMessage.text = profileMessage.message.fromHtml()
    }

    private fun bindDueDate(binding: EventDetailChatDueDateBinding, dueDateMessage: ChatMessageUiState.EventDueDateMessage) {
        // The text is built by the shared setRemainTimeText helper. It receives the target view,
        // the item's remaining time and the due-date label, which is read through the root view's
        // context.
        setRemainTimeText(
            binding.textChatRemainTime,
            dueDateMessage.eventRemainTime,
            binding.root.context.getString(R.string.event_message_due_date)
        )
    }
}
