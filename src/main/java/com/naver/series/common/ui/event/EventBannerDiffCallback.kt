/*
 * A list diff treats two banners with the same eventNo as one item, and rebinds that item only
 * when equals finds any property different.
 */
package com.naver.series.common.ui.event

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import com.naver.series.domain.model.common.EventBannerContent

@StabilityInferred(parameters = 0)
class EventBannerDiffCallback : DiffUtil.ItemCallback<EventBannerContent>() {
    override fun areItemsTheSame(oldItem: EventBannerContent, newItem: EventBannerContent) = oldItem.eventNo == newItem.eventNo

    override fun areContentsTheSame(oldItem: EventBannerContent, newItem: EventBannerContent) = oldItem == newItem
}
