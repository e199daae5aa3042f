/*
 * Holds a ticket row's binding for TicketListAdapter to fill and wire.
 */
package com.naver.series.my.ticket

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.databinding.MyTicketItemBinding

class TicketItemViewHolder(val binding : MyTicketItemBinding) : RecyclerView.ViewHolder(binding.root)
