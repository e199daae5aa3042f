/*
 * Tells the list differ when two ranking-list entries are the same item: ranking entries match by
 * contents number, and any two footers match.
 */
package com.naver.series.home.novel.bestleague

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.data.model.contents.ContentsHomeItemVO

class BestLeagueRankingDiffCallback :
    DiffUtil.ItemCallback<ContentsHomeItemVO>() {
    override fun areItemsTheSame(oldItem: ContentsHomeItemVO, newItem: ContentsHomeItemVO): Boolean =
        if (oldItem is ContentsHomeItemVO.RankingContents && newItem is ContentsHomeItemVO.RankingContents) {
            oldItem.data.contentsNo == newItem.data.contentsNo
        } else {
            // A ranking entry and a footer, in either order, are never the same item.
            oldItem is ContentsHomeItemVO.Footer && newItem is ContentsHomeItemVO.Footer
        }

    /**
     * Compares with equals, so any changed field triggers a rebind.
     */
    override fun areContentsTheSame(oldItem: ContentsHomeItemVO, newItem: ContentsHomeItemVO) =
        oldItem == newItem

}
