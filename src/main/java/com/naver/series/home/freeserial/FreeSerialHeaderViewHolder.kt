/*
 * View holder that keeps the inflated free-serial header binding for the adapter's header row.
 */
package com.naver.series.home.freeserial

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.databinding.FreeserialItemHeaderBinding

class FreeSerialHeaderViewHolder(val binding: FreeserialItemHeaderBinding) : RecyclerView.ViewHolder(binding.root)
