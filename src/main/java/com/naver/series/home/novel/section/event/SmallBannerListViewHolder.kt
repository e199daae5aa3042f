/*
 * Shows a titled section containing a horizontally snapping list of small banners and a "more"
 * link. Init sets up the list once: its own SmallBannerAdapter, horizontal touch handling, a
 * HorizontalSnapper and, optionally, a listener that reports drag directions. Each bind sets the
 * title, decides whether "more" is shown, rewires its click for the current state and hands the
 * banners to the adapter.
 */
package com.naver.series.home.novel.section.event

import com.naver.series.core.ui.widget.viewpager.PageDirection

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.widget.SnapScrollDraggingListener
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.SectionEventListBinding
import com.naver.series.extension.disallowInterceptHorizontalTouchEvent
import com.naver.series.extension.startActivity
import com.naver.series.home.novel.event.EventListActivity
import com.naver.series.home.content.uistate.ContentsHomeItemUiState
import com.naver.series.home.content.uistate.EventListMoreInfoType
import com.naver.series.home.novel.common.HorizontalSnapper

class SmallBannerListViewHolder(
    private val binding: SectionEventListBinding,
    snapDragAction: ((direction: PageDirection) -> Unit)?,
    private val startUriActivity: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.eventRecyclerView.apply {
            // Each holder creates its own adapter here. bind later casts the adapter back to
            // SmallBannerAdapter, so this must stay the adapter type.
            adapter = SmallBannerAdapter()
            disallowInterceptHorizontalTouchEvent()
        }

        HorizontalSnapper().apply {
            // This cast throws if the list's layout manager is not a LinearLayoutManager.
            val layoutManager = (binding.eventRecyclerView.layoutManager as LinearLayoutManager)
            this.setLayout(layoutManager)
            attachToRecyclerView(binding.eventRecyclerView)
            // The drag listener is added only when a callback is supplied. It is given this
            // snapper and reports each PageDirection through snapDragAction.
            if (snapDragAction != null) {
                binding.eventRecyclerView.addOnScrollListener(
                    SnapScrollDraggingListener(
                        pageSnapHelper = this,
                        action = snapDragAction
                    )
                )
            }
        }
    }

    /**
     * For EVENT_MORE, nothing happens when moreInfo is null. For SCHEME, the scheme is launched
     * through startUriActivity and logged as ndsCode + "More", so "x" becomes "xMore". Any other
     * type is ignored.
     */
    private fun onMoreClick(uiState: ContentsHomeItemUiState.EventList, v: View) {
        val context = v.context
        when (uiState.moreInfoType) {
            EventListMoreInfoType.EVENT_MORE -> {
                uiState.moreInfo?.let {
                    EventListActivity.createActivityIntent(
                        context,
                        it.serviceType,
                        it.eventFilterType,
                        it.genreNo
                    ).startActivity(context)
                    NdsEventLogger.eventOnCurrentScreen("eventMore")
                }
            }
            EventListMoreInfoType.SCHEME -> {
                startUriActivity(uiState.scheme)
                NdsEventLogger.eventOnCurrentScreen(uiState.ndsCode + "More")
            }
            else -> {
                // no-op
            }
        }
    }

    fun bind(uiState: ContentsHomeItemUiState.EventList) {
        binding.sectionTitle.text = uiState.title

        // "more" appears only with at least two banners and hasMore set. For example, a single
        // banner stays without the link even when hasMore is true.
        binding.more.visibility = if (uiState.data.size > 1 && uiState.hasMore) View.VISIBLE else View.GONE
        // The listener is replaced on every bind, so a recycled holder acts on the newest uiState
        // and not on one it showed earlier.
        binding.more.setOnClickListener {
            onMoreClick(uiState, it)
        }

        (binding.eventRecyclerView.adapter as SmallBannerAdapter).bindData(uiState.data)
    }
}
