/*
 * Shows paged ticket items in a RecyclerView, building every row from my_ticket_item through data
 * binding and comparing pages with TicketDiffCallback. Binding a loaded item adds two click
 * targets, both keyed by its contentsNo and each logging an event first: the count area opens
 * TicketDetailActivity and the title area opens EndActivity.
 */
package com.naver.series.my.ticket

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.end.EndActivity
import com.naver.series.my.ticket.model.TicketItem

class TicketListAdapter(val context:Context) : PagedListAdapter<TicketItem,RecyclerView.ViewHolder>(TicketDiffCallback()) {
    private val inflater = LayoutInflater.from(context)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TicketItemViewHolder -> {
                // getItem can return null for a row whose page has not loaded yet; the binding
                // still receives that null, and listeners are set only when there is a real item.
                getItem(position).let {
                    holder.binding.item = it
                    it?.let {item ->
                        holder.binding.layoutMyTicketCount.setOnClickListener {
                            NdsEventLogger.eventOnCurrentScreen("myTicketHistoryDetail")
                            context.startActivity(TicketDetailActivity.createActivityIntent(context, item.contentsNo))
                        }
                        holder.binding.titleLayout.setOnClickListener {
                            NdsEventLogger.eventOnCurrentScreen("myTicketHistoryEnd")
                            context.startActivity(EndActivity.createActivityIntent(context, item.contentsNo))
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // viewType is ignored because every row this adapter creates is a ticket item.
            return TicketItemViewHolder(DataBindingUtil.inflate(inflater, R.layout.my_ticket_item, parent, false))
    }

}
