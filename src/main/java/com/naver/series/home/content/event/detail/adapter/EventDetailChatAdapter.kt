/*
 * Renders a chat-style list of event messages, choosing one of three row layouts per item.
 * getItemViewType maps each ChatMessageUiState subtype to a layout resource id. onCreateViewHolder
 * inflates the binding for that id. onBindViewHolder then dispatches on the binding class to a
 * private bind method, which casts the item back to the same subtype. These three methods must
 * stay in step: a layout handled in one but not the others reaches the fallback branch or fails a
 * cast.
 */
package com.naver.series.home.content.event.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.naver.series.R
import com.naver.series.common.databinding.setRemainTimeText
import com.naver.series.core.ui.recyclerview.viewholder.BindingViewHolder
import com.naver.series.databinding.EventDetailChatDueDateBinding
import com.naver.series.databinding.EventDetailChatMessageBinding
import com.naver.series.databinding.EventDetailChatProfileMessageBinding
import com.naver.series.extension.fromHtml
import com.naver.series.home.content.event.detail.adapter.diff.ChatMessageDiffCallback
import com.naver.series.home.content.event.detail.uistate.ChatMessageUiState

class EventDetailChatAdapter : ListAdapter<ChatMessageUiState, BindingViewHolder>(ChatMessageDiffCallback()) {
    /**
     * Fills the due-date row by handing setRemainTimeText the row's text view, the item's
     * remaining time and the localized due-date string resource.
     */
    private fun bindDueDateMessage(
        binding: EventDetailChatDueDateBinding,
        dueDateMessageUiState: ChatMessageUiState.EventDueDateMessage,
    ) {
        with(binding) {
            setRemainTimeText(
                textChatRemainTime,
                dueDateMessageUiState.eventRemainTime,
                root.context.getString(R.string.event_message_due_date),
            )
        }
    }

    private fun bindTextMessage(
        binding: EventDetailChatMessageBinding,
        textMessage: ChatMessageUiState.TextMessage,
    ) {
        with(binding) {
            chatTextMessage.text = textMessage.message.fromHtml()
        }
    }

    private fun bindProfileMessage(
        binding: EventDetailChatProfileMessageBinding,
        profileMessageUiState: ChatMessageUiState.ProfileMessage,
    ) {
        with(binding) {
            // Only a profileType of exactly "PASS" shows the cookie image, since == is
            // case-sensitive. Any other value, including "pass", shows the ticket image.
            imgProfile.setImageResource(
                if (profileMessageUiState.profileType == "PASS") {
                    R.drawable.img_chat_profile_cookie
                } else {
                    R.drawable.img_chat_profile_ticket
                },
            )
            chatProfileMessage.text = profileMessageUiState.message.fromHtml()
        }
    }

    /**
     * The binding class identifies the row kind, so each branch casts getItem(position) to the
     * subtype that getItemViewType mapped to that layout. If the two disagreed, the cast would
     * throw ClassCastException. A binding of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        when (holder.binding) {
            is EventDetailChatMessageBinding ->
                bindTextMessage(
                    binding = holder.binding as EventDetailChatMessageBinding,
                    textMessage = getItem(position) as ChatMessageUiState.TextMessage,
                )
            is EventDetailChatProfileMessageBinding ->
                bindProfileMessage(
                    binding = holder.binding as EventDetailChatProfileMessageBinding,
                    profileMessageUiState = getItem(position) as ChatMessageUiState.ProfileMessage,
                )
            is EventDetailChatDueDateBinding ->
                bindDueDateMessage(
                    binding = holder.binding as EventDetailChatDueDateBinding,
                    dueDateMessageUiState = getItem(position) as ChatMessageUiState.EventDueDateMessage,
                )
        }
    }

    /**
     * viewType is the layout resource id from getItemViewType; for example,
     * R.layout.event_detail_chat_due_date yields a due-date binding. Any unrecognized id falls
     * back to the plain text-message layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            when (viewType) {
                R.layout.event_detail_chat_message ->
                    EventDetailChatMessageBinding.inflate(inflater, parent, false)
                R.layout.event_detail_chat_profile_message ->
                    EventDetailChatProfileMessageBinding.inflate(inflater, parent, false)
                R.layout.event_detail_chat_due_date ->
                    EventDetailChatDueDateBinding.inflate(inflater, parent, false)
                else ->
                    EventDetailChatMessageBinding.inflate(inflater, parent, false)
            }

        return BindingViewHolder(binding)
    }

    /**
     * Layout resource ids serve as view types, so they stay distinct without a separate constant
     * table. The when has no else, so it compiles only while these three branches cover every
     * ChatMessageUiState.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is ChatMessageUiState.EventDueDateMessage -> R.layout.event_detail_chat_due_date
            is ChatMessageUiState.ProfileMessage -> R.layout.event_detail_chat_profile_message
            is ChatMessageUiState.TextMessage -> R.layout.event_detail_chat_message
        }
    }
}
