/*
 * Shows a list of ticket detail rows and adds one extra "more" row while the owner reports more
 * data. The adapter keeps no list of its own. It reads the count, the items and the more flag
 * through the supplied functions on every call, so the owner must notify it when that data
 * changes.
 */
package com.naver.series.feature.ticket

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.data.model.network.ticket.TicketDetailItemResponse
import com.naver.series.extension.getLayoutInflater
import com.naver.series.extension.kotlin.safeDecrement
import com.naver.series.feature.ticket.databinding.MyTicketDetailListItemBinding
import com.naver.series.feature.ticket.databinding.MyTicketDetailListMoreItemBinding

class TicketDetailAdapter(
    private val serviceClock: ServiceClock,
    private val getItem: (Int) -> TicketDetailItemResponse?,
    private val getCurrentListCount: () -> Int,
    private val hasMore: () -> Boolean,
    private val onClickCancelPurchase: (TicketDetailItemResponse) -> Unit,
    private val onClickMore: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The extra row is added only for a non-empty list with more available: 5 items with hasMore
     * give 6 rows, but 0 items give 0 rows even when hasMore is true.
     */
    override fun getItemCount(): Int {
        val size = getCurrentListCount()
        return if (size > 0 && hasMore()) size + 1 else size
    }

    override fun getItemViewType(position: Int): Int {
        // The more row sits just past the last item, so with 5 items position 5 is MORE.
        return if (position == getCurrentListCount() && hasMore()) {
            TicketDetailViewType.MORE.ordinal
        } else {
            TicketDetailViewType.ITEM.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TicketListItemViewHolder) {
            getItem(position)?.also { item ->
                holder.bind(item)
            }
        }

        if (holder is TicketListItemViewHolder || holder is TicketListMoreViewHolder) {
            // The last row, whether an item or the more row, gets the bottom card background, and
            // every other row gets the center one.
            val lastItemPosition = itemCount.safeDecrement

            holder.itemView.setBackgroundResource(
                if (position == lastItemPosition) {
                    R.drawable.card_white_bottom
                } else {
                    R.drawable.card_white_center
                }
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types are enum ordinals from getItemViewType, so this lookup depends on the enum
        // order.
        return when (TicketDetailViewType.values()[viewType]) {
            TicketDetailViewType.ITEM -> {
                val binding =
                    MyTicketDetailListItemBinding.inflate(parent.context.getLayoutInflater(), parent, false)
                // The holder reports a position, and it is turned back into an item here. If no
                // item is found, no cancel click is sent.
                TicketListItemViewHolder(binding, serviceClock) { position ->
                    getItem(position)?.also { item ->
                        onClickCancelPurchase(item)
                    }
                }
            }
            TicketDetailViewType.MORE -> {
                val binding =
                    MyTicketDetailListMoreItemBinding.inflate(parent.context.getLayoutInflater(), parent, false)
                TicketListMoreViewHolder(binding, onClickMore)
            }
        }
    }
}
