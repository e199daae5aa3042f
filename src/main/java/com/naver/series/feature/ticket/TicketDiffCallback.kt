package com.naver.series.feature.ticket

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.data.model.network.ticket.TicketItemResponse

/**
 * The form of the older com.naver.series.my.ticket.TicketDiffCallback, for the TicketItemResponse
 * rows TicketListAdapter pages: tickets count as the same entry when contentsNo matches, and any
 * difference found by equals() triggers a rebind.
 */
class TicketDiffCallback : DiffUtil.ItemCallback<TicketItemResponse>() {
    override fun areItemsTheSame(oldItem: TicketItemResponse, newItem: TicketItemResponse): Boolean {
        return oldItem.contentsNo == newItem.contentsNo
    }

    override fun areContentsTheSame(oldItem: TicketItemResponse, newItem: TicketItemResponse): Boolean {
        return oldItem == newItem
    }
}
