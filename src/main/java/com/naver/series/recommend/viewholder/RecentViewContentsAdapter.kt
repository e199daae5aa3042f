/*
 * Feeds the horizontal recent-reads strip with RecentOpenUiState rows. setContents turns a
 * RecentRead list into numbered Contents rows plus an optional More row. The adapter then rebuilds
 * the whole list. Each row type is inflated from its own layout, and clicking the More row opens
 * the locker through openLocker.
 */
package com.naver.series.recommend.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.databinding.ContentsItemRecommendRecentBinding
import com.naver.series.databinding.RecommendRecentViewMoreItemBinding
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.viewer.starter.ViewerStarterViewModel

class RecentViewContentsAdapter(val starterViewModel: ViewerStarterViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object

    class RecentContentsVH(val binding: ContentsItemRecommendRecentBinding) : RecyclerView.ViewHolder(binding.root)
    class MoreVH(val binding: RecommendRecentViewMoreItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Replaced wholesale by setContents; starts empty, so nothing shows until it is called.
     */
    private var items = emptyList<RecentOpenUiState>()

    /**
     * One handler instance is shared by every Contents row's binding.
     */
    private val itemClickHandler = ItemClickHandler()

    private fun onMoreListClick(view: View) {
        NdsApp.event("feed", "recentMorelist")
        openLocker(view)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Layout resource ids double as view types, so onCreateViewHolder switches on the same ids.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is RecentOpenUiState.Contents -> R.layout.contents_item_recommend_recent
            RecentOpenUiState.More -> R.layout.recommend_recent_view_more_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecentContentsVH) {
            // The cast holds because getItemViewType gives Contents rows the layout that produces
            // RecentContentsVH.
            holder.binding.item = items[position] as RecentOpenUiState.Contents
            holder.binding.starterViewModel = starterViewModel
            holder.binding.itemPos = position
        } else if (holder is MoreVH) {
            // Logs the more-list event, then opens the locker.
            holder.binding.root.setOnClickListener(::onMoreListClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            LayoutInflater.from(parent.context).let { inflater ->
                when (viewType) {
                    R.layout.contents_item_recommend_recent -> RecentContentsVH(ContentsItemRecommendRecentBinding.inflate(inflater, parent, false)).apply {
                        binding.itemClickHandler = itemClickHandler
                    }

                    R.layout.recommend_recent_view_more_item -> RecommendRecentViewMoreItemBinding.inflate(inflater, parent, false).let { MoreVH(it) }

                    else -> throw IllegalStateException("Unknown viewType $viewType")
                }
            }

    // Shows at most 10 items, followed by a "more" entry when there are further ones.
    @SuppressLint("NotifyDataSetChanged")
    fun setContents(contents: List<RecentRead>) {
        // Positions 0 to 9 are assigned before the More row is added. With 15 reads the list holds
        // 10 Contents rows plus More (11 items), while exactly 10 reads give 10 rows and no More.
        val newItems = mutableListOf<RecentOpenUiState>()
        newItems.addAll(contents.take(10)
                .mapIndexed { index, recentRead ->
                    RecentOpenUiState.Contents(index, recentRead)
                })

        if (contents.size > 10) {
            newItems.add(RecentOpenUiState.More)
        }

        items = newItems
        // Every row is rebound, since no diff is computed.
        notifyDataSetChanged()
    }
}
