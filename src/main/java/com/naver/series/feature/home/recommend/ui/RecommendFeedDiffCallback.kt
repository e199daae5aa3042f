package com.naver.series.feature.home.recommend.ui

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

/**
 * Feed sections are matched by their id; a section whose state changed is rebound in place.
 */
class RecommendFeedDiffCallback : DiffUtil.ItemCallback<RecommendFeedItemUiState>() {
    override fun areItemsTheSame(oldItem: RecommendFeedItemUiState, newItem: RecommendFeedItemUiState): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: RecommendFeedItemUiState, newItem: RecommendFeedItemUiState): Boolean =
        oldItem == newItem
}
