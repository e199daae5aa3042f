/*
 * Adapts a paged list of TicketItemResponse rows, compared by TicketDiffCallback, into
 * TicketItemViewHolder rows. Each holder reports clicks as adapter positions, and the adapter maps
 * them back to that item's contentsNo before calling onClickTitle or onClickTicketCount.
 */
package com.naver.series.feature.ticket

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.data.model.network.ticket.TicketItemResponse
import com.naver.series.extension.getLayoutInflater
import com.naver.series.feature.ticket.databinding.MyTicketItemBinding

internal class TicketListAdapter(
    private val onClickTitle: (Int) -> Unit,
    private val onClickTicketCount: (Int) -> Unit
) : PagedListAdapter<TicketItemResponse, RecyclerView.ViewHolder>(TicketDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TicketItemViewHolder(
            MyTicketItemBinding.inflate(parent.context.getLayoutInflater(), parent, false),
            ::invokeTitleClick,
            ::invokeTicketCountClick
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TicketItemViewHolder) {
            // getItem can give null for a position whose data is not loaded yet, and then the row
            // is left unbound.
            getItem(position)?.let(holder::bind)
        }
    }

    /**
     * The item is looked up at click time, so a position with no item does nothing.
     */
    private fun invokeTitleClick(position: Int) {
        getItem(position)?.let { item ->
            onClickTitle.invoke(item.contentsNo)
        }
    }


    private fun invokeTicketCountClick(position: Int) {
        getItem(position)?.let { item ->
            onClickTicketCount.invoke(item.contentsNo)
        }
    }
}
