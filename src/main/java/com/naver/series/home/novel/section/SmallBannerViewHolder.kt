/*
 * Row holder that passes one Event to its banner layout; SmallBannerAdapter sets the click handler
 * and NdsEventModel around this bind.
 */
package com.naver.series.home.novel.section

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.SmallBannerItemBinding
import com.naver.series.home.model.Event

class SmallBannerViewHolder(val binding: SmallBannerItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(event: Event) {
        binding.event = event
    }
}
