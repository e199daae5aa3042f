/*
 * Holds the binding of one ticket detail list row for an adapter to fill.
 */
package com.naver.series.my.ticket

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.databinding.MyTicketDetailListItemBinding

class TicketListItemViewHolder(val binding : MyTicketDetailListItemBinding) : RecyclerView.ViewHolder(binding.root)
