package com.naver.series.feature.home.recommend.ranking

import com.naver.series.common.ui.ranking.RankingItemDiffCallback
import com.naver.series.domain.model.contents.ranking.RankedContents

class RankingFeedContentsDiffCallback : RankingItemDiffCallback() {
    private var previousFlag = false
    private var currentFlag = false

    // Contents only count as unchanged while the flag stayed the same since the last push.
    override fun areContentsTheSame(oldItem: RankedContents, newItem: RankedContents): Boolean {
        return previousFlag == currentFlag && super.areContentsTheSame(oldItem, newItem)
    }

    /**
     * Call once per list update. The old value shifts back, so a changed flag makes every item
     * differ for one comparison pass only.
     */
    fun pushValue(value: Boolean) {
        previousFlag = currentFlag
        currentFlag = value
    }
}
