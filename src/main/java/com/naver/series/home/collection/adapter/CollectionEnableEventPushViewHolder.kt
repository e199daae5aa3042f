/*
 * Holds the event-push row and, once at creation, sends clicks on its guide button through the
 * single-click listener to the callback.
 */
package com.naver.series.home.collection.adapter

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.EventPushEnableBinding
import com.naver.series.extension.setOnSingleClickListener

class CollectionEnableEventPushViewHolder(
    binding: EventPushEnableBinding,
    private val onClickEnableEventPush: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.buttonNotificationGuide.setOnSingleClickListener { onClickEnableEventPush() }
    }
}
