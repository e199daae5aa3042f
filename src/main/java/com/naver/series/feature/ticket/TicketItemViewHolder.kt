/*
 * Displays one row of the ticket list: a thumbnail, a title, a description built from the publish
 * count, volume unit name and completion state, and the ticket count. Clicks on the title and on
 * the count area are passed to the owner as adapter positions, and the owner looks up the item.
 */
package com.naver.series.feature.ticket

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.image.loadImageWithDefault
import com.naver.series.data.model.network.ticket.TicketItemResponse
import com.naver.series.extension.android.ui.bindingAdapterPositionOrNull
import com.naver.series.feature.ticket.databinding.MyTicketItemBinding

class TicketItemViewHolder(
    private val binding: MyTicketItemBinding,
    private val onClickTitle: (Int) -> Unit,
    private val onClickTicketCount: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.titleLayout.setOnClickListener {
            // When bindingAdapterPositionOrNull gives null, the click is ignored, so callbacks
            // only receive a real position.
            bindingAdapterPositionOrNull?.also { position ->
                onClickTitle(position)
            }
        }
        binding.layoutMyTicketCount.setOnClickListener {
            bindingAdapterPositionOrNull?.also { position ->
                onClickTicketCount(position)
            }
        }
    }

    fun bind(item: TicketItemResponse) {
        binding.imageviewMyTicketThumbnail.loadImageWithDefault(item.thumbnailUrl)
        binding.textviewMyTicketTitle.text = item.title

        // The completion phrase is chosen by terminate and then passed as the third argument of
        // the description format, after the count and the unit name.
        val completeString = itemView.context.getString(
            if (item.terminate) {
                R.string.my_ticket_item_detail_complete
            } else {
                R.string.my_ticket_item_detail_non_complete
            }
        )
        binding.textviewMyTicketDescription.text = itemView.context.getString(
            R.string.ticket_detail_all_count,
            item.publishCount, item.volumeUnitName, completeString
        )
        binding.textviewMyTicketCount.text = itemView.context.getString(R.string.ticket_unit, item.ticketCount)
    }
}
