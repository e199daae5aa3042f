/*
 * Footer row holder that keeps the binding and uses its root as the item view.
 */
package com.naver.series.my.ticket

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.MyTicketDetailListFooterItemBinding

class TicketListFooterViewHolder(
    val binding: MyTicketDetailListFooterItemBinding
) : RecyclerView.ViewHolder(binding.root)
