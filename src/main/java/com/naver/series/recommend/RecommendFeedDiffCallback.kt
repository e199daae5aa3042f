/*
 * Tells DiffUtil how two section lists differ. A null list counts as empty.
 */
package com.naver.series.recommend

import androidx.recyclerview.widget.DiffUtil

import com.naver.series.recommend.ui.RecommendHomeSectionFeature

class RecommendFeedDiffCallback(
    private val oldList: List<RecommendHomeSectionFeature>?,
    private val newList: List<RecommendHomeSectionFeature>?
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList?.size ?: 0

    override fun getNewListSize() = newList?.size ?: 0

    /**
     * Uses the sections' equals, so data classes compare by their fields.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList?.get(oldItemPosition) == newList?.get(newItemPosition)

    // Ranking and first-user sections are never reported as the same item
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        !((oldList?.get(oldItemPosition) is RecommendHomeSectionFeature.RankingContentsListFeature)
                || (newList?.get(newItemPosition) is RecommendHomeSectionFeature.RankingContentsListFeature)
                || (oldList?.get(oldItemPosition) is RecommendHomeSectionFeature.FirstUserRecommendFeature)
                || (newList?.get(newItemPosition) is RecommendHomeSectionFeature.FirstUserRecommendFeature)) &&
                if (oldItemPosition == newItemPosition) {
                    // Items match only at the same position with equal content. For example, old
                    // [A, B] and new [B, A] never match, so DiffUtil treats them as removals and
                    // inserts instead of moves.
                    areContentsTheSame(oldItemPosition, newItemPosition)
                } else false
}
