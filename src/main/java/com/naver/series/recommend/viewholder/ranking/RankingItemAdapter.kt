/*
 * Renders RankedContents in a diffed list. At bind time each item is wrapped in a
 * RankingItemUiState with the free-volume flag and an NDS model from ndsEventAction. The model
 * therefore reflects the caller's state when the row is bound, not when the list was submitted.
 */
package com.naver.series.recommend.viewholder.ranking

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.databinding.ContentsItemHomeRankingChartBinding
import com.naver.series.domain.model.contents.ranking.RankedContents
import com.naver.series.extension.getLayoutInflater

class RankingItemAdapter(
    private val isFreeVolumeCountVisible: Boolean,
    private val loadImage: (ImageView, slideUri: String, enabled: Boolean) -> Unit,
    private val ndsEventAction: (RankedContents) -> NdsEventModel
) : ListAdapter<RankedContents, RankingItemVH>(RankingItemDiffCallback()) {

    /**
     * Rebinding a recycled row calls ndsEventAction again, so a changed tab model is picked up on
     * scroll.
     */
    override fun onBindViewHolder(holder: RankingItemVH, position: Int) {
        val uiState = getItem(position)?.run {
            RankingItemUiState(this, isFreeVolumeCountVisible, ndsEventAction(this))
        }
        uiState?.let(holder::bind)
    }

    /**
     * Every holder shares the same loadImage lambda. The view is inflated with the parent's layout
     * params but is not attached, as RecyclerView requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingItemVH =
        ContentsItemHomeRankingChartBinding.inflate(parent.context.getLayoutInflater(), parent, false).let {
            RankingItemVH(it, loadImage)
        }
}
