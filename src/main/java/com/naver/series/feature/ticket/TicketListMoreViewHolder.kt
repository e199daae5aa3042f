/*
 * Shows the list's "more" row, which binds no data; a tap anywhere on its root calls onClickMore.
 */
package com.naver.series.feature.ticket

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.feature.ticket.databinding.MyTicketDetailListMoreItemBinding

internal class TicketListMoreViewHolder(
    binding: MyTicketDetailListMoreItemBinding,
    onClickMore: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { onClickMore() }
    }
}
