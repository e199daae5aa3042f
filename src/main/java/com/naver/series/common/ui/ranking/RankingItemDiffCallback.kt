package com.naver.series.common.ui.ranking

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.domain.model.contents.ranking.RankedContents

/**
 * Ranked contents are the same item when their contentsNo matches; contents compare by equality.
 * Open so a feed can add its own refresh condition (RankingFeedContentsDiffCallback).
 */
open class RankingItemDiffCallback : DiffUtil.ItemCallback<RankedContents>() {
    override fun areItemsTheSame(oldItem: RankedContents, newItem: RankedContents): Boolean =
        oldItem.contentsNo == newItem.contentsNo

    override fun areContentsTheSame(oldItem: RankedContents, newItem: RankedContents): Boolean =
        oldItem == newItem
}
