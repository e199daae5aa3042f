/*
 * Shows a content's ticket detail rows straight from TicketDetailViewModel.dataList, adding one
 * trailing MORE row when the view model reports hasMore. Row types travel as enum ordinals from
 * getItemViewType to onCreateViewHolder, which turns them back into TicketDetailViewType. Binding
 * attaches cancelAction to each item's purchase cancel view and makes the MORE row call
 * getTicketChargeData with contentsNo.
 */
package com.naver.series.my.ticket

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.databinding.MyTicketDetailListItemBinding
import com.naver.series.databinding.MyTicketDetailListMoreItemBinding
import com.naver.series.extension.toIndex
import com.naver.series.my.ticket.model.TicketDetailItem
import com.naver.series.my.ticket.vm.TicketDetailViewModel

class TicketDetailAdapter(val context: Context, val viewModel: TicketDetailViewModel, val contentsNo: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)

    /**
     * Set by the owner; while it is null, tapping cancel does nothing.
     */
    var cancelAction: ((TicketDetailItem) -> Unit)? = null

    override fun getItemCount(): Int {

        // For example, 5 items with hasMore give 6 rows; an empty list stays at 0 even with
        // hasMore, and a null list gives 0.
        return viewModel.dataList.value?.size?.let {
            if (it > 0 && viewModel.hasMore) it + 1 else it
        } ?: 0
    }

    override fun getItemViewType(position: Int): Int {

        val type = if (position == viewModel.dataList.value?.size ?: 0) {
            if (viewModel.hasMore) {
                TicketDetailViewType.MORE
            } else {
                TicketDetailViewType.ITEM
            }
        } else TicketDetailViewType.ITEM

        // onCreateViewHolder decodes this ordinal with values(), so both sides depend on the same
        // enum order.
        return type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is TicketListItemViewHolder) {
            viewModel.dataList.value?.get(position)?.let { item ->
                holder.binding.item = item
                holder.binding.layoutMyTicketItemPurchaseCancel.setOnClickListener {
                    cancelAction?.invoke(item)
                }
            }
        } else if (holder is TicketListMoreViewHolder) {
            holder.itemView.setOnClickListener {
                viewModel.getTicketChargeData(contentsNo)
            }
        }
        if (holder is TicketListItemViewHolder || holder is TicketListMoreViewHolder) {
            // Only the row at itemCount.toIndex() gets the bottom card drawable; the rest get the
            // center one.
            holder.itemView.setBackgroundResource(if (position == itemCount.toIndex()) R.drawable.card_white_bottom else R.drawable.card_white_center)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (TicketDetailViewType.values()[viewType]) {
            TicketDetailViewType.ITEM -> TicketListItemViewHolder(
                MyTicketDetailListItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            TicketDetailViewType.MORE -> TicketListMoreViewHolder(
                MyTicketDetailListMoreItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }
}
