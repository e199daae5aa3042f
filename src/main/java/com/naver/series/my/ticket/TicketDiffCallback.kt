/*
 * Compares TicketItem rows for list diffing: the same contentsNo means the same row, and equals
 * decides whether its contents changed.
 */
package com.naver.series.my.ticket

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.my.ticket.model.TicketItem

class TicketDiffCallback : DiffUtil.ItemCallback<TicketItem>() {
    override fun areItemsTheSame(oldItem: TicketItem, newItem: TicketItem): Boolean {
        return oldItem.contentsNo == newItem.contentsNo
    }

    override fun areContentsTheSame(oldItem: TicketItem, newItem: TicketItem): Boolean {
        return oldItem == newItem
    }
}
