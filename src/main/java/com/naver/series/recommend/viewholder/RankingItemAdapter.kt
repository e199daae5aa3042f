/*
 * Shows ranked contents rows and animates changes by diffing each newly assigned list against the
 * previous one. Every row gets the same click handler, an event model from the caller's lambda,
 * and the adapter-wide flag for hiding free volume counts.
 */
package com.naver.series.recommend.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.ndsapp.NdsEventModel
import com.naver.series.databinding.ContentsItemHomeRankingChartBinding
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.model.RankedContents

class RankingItemAdapter(
    val context: Context,
    private val ndsEventAction: (rankedContents: RankedContents) -> NdsEventModel,
    private val goneFreeVolumeCount: Boolean = false
) : RecyclerView.Adapter<RankingItemVH>() {

    val clickHandler: ItemClickHandler = ItemClickHandler()

    var itemList: List<RankedContents>? = null
        set(value) {
            // The callback captures the old list before field is overwritten; field holds the new
            // list before dispatch, so getItemCount reports the new size while updates apply.
            val diffCallback = RankingItemDiffCallback(field, value)
            field = value
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            diffResult.dispatchUpdatesTo(this)
        }

    override fun getItemCount(): Int {
        return itemList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RankingItemVH, position: Int) {
        // With itemList null, the row is left unbound.
        val rankingContents = itemList?.get(position) ?: return
        holder.binding.run {
            rankedContents = rankingContents
            itemClickHandler = clickHandler
            // Built on every bind, so the event reflects what the caller's lambda reads at that
            // moment.
            ndsEvent = ndsEventAction(rankingContents)
            goneFreeVolumeCount = this@RankingItemAdapter.goneFreeVolumeCount
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingItemVH {
        val binding = DataBindingUtil.inflate<ContentsItemHomeRankingChartBinding>(
            LayoutInflater.from(context),
            R.layout.contents_item_home_ranking_chart,
            parent,
            false
        )
        return RankingItemVH(binding)
    }
}
