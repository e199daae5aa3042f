/*
 * Holds the trailing "more" item; because it carries no per-position data, its click listener is
 * set once at creation, logs an NDS event, then calls onClickMore.
 */
package com.naver.series.recommend.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.RecentReadMoreItemBinding

class RecentReadMoreItemViewHolder(
    binding: RecentReadMoreItemBinding,
    onClickMore: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            NdsEventLogger.event("feed", "recentMorelist")
            onClickMore()
        }
    }

}
