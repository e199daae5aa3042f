/*
 * Feeds a list of RankedContents into ranking-chart rows and diffs updates through the supplied
 * RankingItemDiffCallback. Each holder is inflated with the shared click and image-loading
 * callbacks. On bind, each holder gets a fresh RankingItemUiState built from the item, the
 * adapter-wide free-count flag and the event model from ndsEventAction. Impressions come back from
 * the holder as positions and are mapped to items here before reaching onImpression.
 */
package com.naver.series.common.ui.ranking

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.naver.series.common.ui.databinding.ContentsItemHomeRankingChartBinding
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.core.ui.widget.RoundImageView
import com.naver.series.domain.model.contents.ranking.RankedContents
import com.naver.series.extension.getLayoutInflater

internal class RankingItemAdapter(
    private val isFreeVolumeCountVisible: Boolean,
    private val onClickItem: ((View, RankingItemUiState) -> Unit)?,
    private val loadImage: (RoundImageView, String, Boolean) -> Unit,
    private val ndsEventAction: (RankedContents) -> NdsEventModel?,
    private val onImpression: (RankedContents) -> Unit,
    diffCallback: RankingItemDiffCallback
) : ListAdapter<RankedContents, RankingItemVH>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingItemVH {
        val binding = ContentsItemHomeRankingChartBinding.inflate(
            parent.context.getLayoutInflater(),
            parent,
            false
        )
        return RankingItemVH(
            binding = binding,
            onClickItem = onClickItem,
            loadImage = loadImage,
            onImpression = { reportImpression(it) }
        )
    }

    private fun reportImpression(position: Int) {
        // Reads the list the adapter holds when the impression fires, not the list at bind time,
        // so the position must be valid for that current list.
        val contents = getItem(position)
        onImpression(contents)
    }

    override fun onBindViewHolder(holder: RankingItemVH, position: Int) {
        getItem(position)?.let { contents ->
            holder.bind(
                RankingItemUiState(
                    contents = contents,
                    isFreeVolumeCountVisible = isFreeVolumeCountVisible,
                    ndsAppEvent = ndsEventAction(contents)
                )
            )
        }
    }
}
