/*
 * Adapts the event list from EventViewModel into RecyclerView rows and adds one footer row after
 * the last event. Item count and view types are read from eventList.value on each call, so the
 * adapter shows whatever list the ViewModel holds when RecyclerView asks.
 */
package com.naver.series.home.content.event

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.databinding.ItemFooterBinding
import com.naver.series.core.ui.footer.FooterParams
import com.naver.series.core.ui.footer.FooterViewHolder
import com.naver.series.databinding.EventListItemBinding
import com.naver.series.extension.android.layoutInflater

class EventRecyclerViewAdapter(
    private val viewModel: EventViewModel,
    private val footerParams: FooterParams,
    private val onClickItem: (Long) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_FOOTER = 1
    }

    /**
     * The footer sits at the index equal to the list size: with 3 events, positions 0 to 2 are
     * items and position 3 is the footer.
     */
    override fun getItemViewType(position: Int): Int = if (viewModel.eventList.value?.size == position) {
        VIEW_TYPE_FOOTER
    } else {
        VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding = EventListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EventListItemViewHolder(binding, onClickItem)
        } else {
            FooterViewHolder(
                ItemFooterBinding.inflate(
                    parent.context.layoutInflater,
                    parent,
                    false
                ),
                footerParams
            )
        }
    }

    override fun getItemCount(): Int {
        // A null or empty list gives zero rows, so no footer appears without events; otherwise the
        // count is the size plus one for the footer.
        return if (viewModel.eventList.value.isNullOrEmpty()) {
            0
        } else {
            viewModel.eventList.value!!.size + 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The bind path is chosen by the holder's class, which follows from the view type created
        // for that position.
        if (holder is EventListItemViewHolder) {
            viewModel.eventList.value?.get(position)?.let {
                holder.bind(it)
            }
        } else if (holder is FooterViewHolder) {
            holder.bind()
        }

    }
}
