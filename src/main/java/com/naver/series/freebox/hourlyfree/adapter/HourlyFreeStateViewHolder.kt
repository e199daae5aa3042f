/*
 * Holds the inflated status-row binding so HourlyFreeStateAdapter can reach its views when
 * binding.
 */
package com.naver.series.freebox.hourlyfree.adapter

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.databinding.HourlyFreeStateItemBinding

class HourlyFreeStateViewHolder(val binding: HourlyFreeStateItemBinding) : RecyclerView.ViewHolder(binding.root)
