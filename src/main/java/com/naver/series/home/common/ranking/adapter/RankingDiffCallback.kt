/*
 * Tells ListAdapter which ranking rows are the same item and whether they need rebinding. Items
 * match by an identity specific to their kind, and contents match by equality.
 */
package com.naver.series.home.common.ranking.adapter

import androidx.recyclerview.widget.DiffUtil

import com.naver.series.domain.model.contents.ContentsHomeItem

class RankingDiffCallback : DiffUtil.ItemCallback<ContentsHomeItem>() {

    override fun areItemsTheSame(oldItem: ContentsHomeItem, newItem: ContentsHomeItem): Boolean {
        return when {
            // Ranked items match by contentsNo, so an entry that keeps its contentsNo but moves is
            // treated as a move or rebind. Header and footer always match their own kind, and
            // mixed kinds never match.
            oldItem is ContentsHomeItem.RankingContents && newItem is ContentsHomeItem.RankingContents ->
                oldItem.data.contentsNo == newItem.data.contentsNo
            oldItem is ContentsHomeItem.LegendBanner && newItem is ContentsHomeItem.LegendBanner ->
                oldItem.data == newItem.data
            oldItem is ContentsHomeItem.Header && newItem is ContentsHomeItem.Header ||
                    oldItem is ContentsHomeItem.Footer && newItem is ContentsHomeItem.Footer -> true
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: ContentsHomeItem, newItem: ContentsHomeItem): Boolean {
        return oldItem == newItem
    }
}
