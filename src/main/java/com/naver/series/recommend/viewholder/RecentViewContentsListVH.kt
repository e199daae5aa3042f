/*
 * Binds the recent-reads section of the recommend feed: a horizontal list, a more button and a
 * sync-guide close button. Setup in init runs once per holder. That setup fixes spacing and
 * orientation, logs fling direction and sends one item-view event. Each bind pushes the state into
 * the binding, reuses or creates the inner adapter, hands it the list and scrolls back to the
 * start.
 */
package com.naver.series.recommend.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.naver.series.R
import com.naver.series.analytics.sendEventHFling
import com.naver.series.analytics.sendEventItemView
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.widget.ScrollDirectionDetector
import com.naver.series.common.widget.extension.setItemOffset
import com.naver.series.databinding.RecommendRecentViewContentsListBinding
import com.naver.series.recommend.ui.RecentViewContentsListUiState
import com.naver.series.viewer.starter.ViewerStarterViewModel

class RecentViewContentsListVH(
        val context: Context,
        val binding: RecommendRecentViewContentsListBinding,
        val starterViewModel: ViewerStarterViewModel,
        val onClickGuideClose: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Runs once per holder, so offsets and the scroll listener are not added again on rebind.
        binding.recyclerView.apply {
            setItemOffset(R.dimen.recommend_recent_section_offset, R.dimen.recommend_recent_section_offset)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addOnScrollListener(object : ScrollDirectionDetector() {
                // Reports each settling fling with its direction under flick_home_recent.
                override fun onScrollSettling(direction: Int) {
                    FirebaseAnalytics.getInstance(context).sendEventHFling("flick_home_recent", direction)
                }
            })
        }

        binding.sectionRecentOpenContentsSyncGuide.imagebuttonSyncClose.setOnClickListener(::onGuideCloseClick)
        // Sent when the holder is created, not on each bind.
        FirebaseAnalytics.getInstance(context).sendEventItemView("recent_A")
    }

    private fun onGuideCloseClick(view: View) {
        onClickGuideClose()
    }

    private fun onMoreClick(view: View) {
        NdsApp.event("feed", "recentMore")
        openLocker(view)
    }

    /**
     * A null state or null list gives an empty strip.
     */
    fun bind(uiState: RecentViewContentsListUiState?) {
        binding.apply {
            this.uiState = uiState

            this.more.setOnClickListener(::onMoreClick)
            recyclerView.let { recyclerView ->
                if (recyclerView.adapter == null) {
                    recyclerView.adapter = RecentViewContentsAdapter(starterViewModel)
                }

                (recyclerView.adapter as? RecentViewContentsAdapter)?.setContents(uiState?.list ?: emptyList())
            }
            // Returns to the first item, since a reused holder may still hold an earlier scroll
            // offset.
            binding.recyclerView.scrollToPosition(0)
        }
    }
}
