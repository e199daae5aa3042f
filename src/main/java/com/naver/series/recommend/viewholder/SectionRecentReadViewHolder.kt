/*
 * Shows the recent-read section of the recommend home: a header with a more button, a horizontal
 * list of recently read items and a dismissible sync guide tooltip. The init block sets up the
 * list's layout, offsets, fling analytics and the guide close button once per holder. bind applies
 * a possibly null SectionRecentReadUiState on every rebind. The list adapter is created on the
 * first bind and reused after that.
 */
package com.naver.series.recommend.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.naver.series.R
import com.naver.series.analytics.sendEventHFling
import com.naver.series.analytics.sendEventItemView
import com.naver.series.common.widget.ScrollDirectionDetector
import com.naver.series.common.widget.extension.setItemOffset
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.SectionRecentReadContentsListBinding
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.extension.fromHtml
import com.naver.series.recommend.ui.SectionRecentReadUiState

class SectionRecentReadViewHolder(
    private val binding: SectionRecentReadContentsListBinding,
    private val onClickRead: (RecentRead.LandingVolumeInfo) -> Unit,
    private val onClickMore: () -> Unit,
    private val onClickGuideClose: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.recyclerView.apply {
            setItemOffset(
                R.dimen.recommend_recent_section_offset,
                R.dimen.recommend_recent_section_offset)

            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            addOnScrollListener(object : ScrollDirectionDetector() {
                override fun onScrollSettling(direction: Int) {
                    // The direction from ScrollDirectionDetector is passed on unchanged once the
                    // fling settles, under the flick_home_recent key.
                    FirebaseAnalytics.getInstance(context).sendEventHFling("flick_home_recent", direction)
                }

            })
        }

        binding.tooltipRecentReadSyncGuide.imagebuttonSyncClose.setOnClickListener(::onGuideCloseClick)

        val ga = FirebaseAnalytics.getInstance(binding.root.context)
        // This runs in init, so recent_A is sent once per holder instance, not on each bind.
        ga.sendEventItemView("recent_A")
    }

    private fun onGuideCloseClick(view: View) {
        onClickGuideClose.invoke()
    }

    /**
     * Only the header more button goes through here. The adapter gets onClickMore directly, so its
     * path skips this recentMore log.
     */
    private fun onMoreClick(view: View) {
        NdsEventLogger.event("feed","recentMore")
        onClickMore.invoke()
    }

    fun bind(uiState: SectionRecentReadUiState?) {
        // A null uiState hides the section, the more button and the guide, and gives the adapter
        // an empty list.
        val isRecentReadContentsListVisible = uiState?.isRootVisible() ?: false
        binding.layoutSectionRecentReadContentsList.isVisible = isRecentReadContentsListVisible
        binding.more.isVisible = uiState?.isMoreVisible() ?: false
        binding.more.setOnClickListener(::onMoreClick)
        binding.recyclerView.apply {
            if (adapter == null) {
                adapter = RecentReadAdapter(
                    onClickRead,
                    onClickMore
                )
            }
            ((adapter as? RecentReadAdapter))?.setContents(uiState?.list ?: listOf())
            // A recycled holder keeps its old scroll offset, so each bind resets the list to the
            // first item.
            scrollToPosition(0)
        }

        binding.layoutRecentReadSyncGuide.isVisible = uiState?.isGuideVisible() ?: false
        binding.tooltipRecentReadSyncGuide.syncMessageDescription.text = binding.root.context.getString(R.string.recent_read_contents_sync_message).fromHtml()
    }
}
