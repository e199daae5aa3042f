/*
 * Supplies exactly one footer row with a fixed layout and nothing to bind. Placed after another
 * adapter in a ConcatAdapter, it always ends the list.
 */
package com.naver.series.feature.ticket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.feature.ticket.databinding.MyTicketDetailListFooterItemBinding

class TicketFooterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FooterViewHolder(
            MyTicketDetailListFooterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    companion object
}
