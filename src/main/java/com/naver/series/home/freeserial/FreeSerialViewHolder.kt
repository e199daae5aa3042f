/*
 * View holder that keeps the inflated binding of one free-serial content row.
 */
package com.naver.series.home.freeserial

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.databinding.FreeserialItemBinding

class FreeSerialViewHolder(val binding: FreeserialItemBinding) : RecyclerView.ViewHolder(binding.root)
