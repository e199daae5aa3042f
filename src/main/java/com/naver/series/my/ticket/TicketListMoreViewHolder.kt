/*
 * Holds the binding of a ticket detail list's more row for an adapter.
 */
package com.naver.series.my.ticket

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.databinding.MyTicketDetailListMoreItemBinding

class TicketListMoreViewHolder(val binding: MyTicketDetailListMoreItemBinding) : RecyclerView.ViewHolder(binding.root)
