/*
 * Lists the ranked contents of one pager page, wrapping each item in a row state at bind time and
 * diffing lists with the ranking diff callback.
 */
package com.naver.series.home.novel.section.genrerank

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.databinding.ContentsItemHomeRankingChartBinding
import com.naver.series.domain.model.contents.ranking.RankedContents
import com.naver.series.recommend.viewholder.RankingItemDiffCallback
import com.naver.series.common.ui.ranking.RankingItemUiState

class GenreRankListAdapter(private val loadImage: (ImageView, String, Boolean) -> Unit) :
    ListAdapter<RankedContents, GenreRankItemVH>(RankingItemDiffCallback()) {
    override fun onBindViewHolder(holder: GenreRankItemVH, position: Int) {
        // Every row gets isAppointedRestriction = true, and GenreRankItemVH passes that value to
        // both the image loader and the title badges. Each row also carries an event model built
        // from null and "rankingList".
        getItem(position)?.let { item ->
            holder.bind(
                uiState = RankingItemUiState(
                    rankingItem = item,
                    isAppointedRestriction = true,
                    ndsAppEvent = NdsEventModel(
                        null,
                        "rankingList",
                    )
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreRankItemVH {
        // Inflated without attaching to the parent, because RecyclerView attaches item views
        // itself, and then wrapped together with the shared image loader.
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.contents_item_home_ranking_chart, parent, false)
            .run { ContentsItemHomeRankingChartBinding.bind(this) }
            .run { GenreRankItemVH(this, loadImage) }
    }
}
