/*
 * Section holder for a horizontal strip of small event banners, with a title and a more button.
 * init builds the SmallBannerAdapter, a horizontal layout manager and a HorizontalSnapper once. It
 * adds a SnapScrollDraggingListener only when a snapDragAction is given. bindData stores the more
 * info and pushes the event list into the adapter; the more button then opens EventListActivity
 * from that stored info.
 */
package com.naver.series.home.novel.section

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.widget.PageDirection
import com.naver.series.common.widget.SnapScrollDraggingListener
import com.naver.series.databinding.SectionEventListBinding
import com.naver.series.extension.disallowInterceptHorizontalTouchEvent
import com.naver.series.home.model.Event
import com.naver.series.home.model.EventMore
import com.naver.series.home.novel.common.HorizontalSnapper
import com.naver.series.home.novel.event.EventListActivity

class SmallBannerListViewHolder(
    private val binding: SectionEventListBinding,
    private val snapDragAction: ((PageDirection) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
    private var moreInfo: EventMore? = null

    init {
        binding.more.setOnClickListener {
            onMoreClicked(it)
        }

        val rv = binding.eventRecyclerView
        val mAdapter = SmallBannerAdapter(binding.root.context)
        rv.adapter = mAdapter
        rv.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        rv.disallowInterceptHorizontalTouchEvent()

        val snapHelper = HorizontalSnapper()
        // The snapper reads the layout manager assigned just above, so this cast depends on that
        // assignment coming first.
        snapHelper.setLayout(binding.eventRecyclerView.layoutManager as LinearLayoutManager)
        snapHelper.attachToRecyclerView(binding.eventRecyclerView)

        snapDragAction?.let {
            val scrollListener = SnapScrollDraggingListener(snapHelper, it)
            binding.eventRecyclerView.addOnScrollListener(scrollListener)
        }
    }

    private fun onMoreClicked(view: View) {
        // Returns early when bindData gave null, and the !! reads below rely on this check.
        moreInfo ?: return
        val intent = EventListActivity.createActivityIntent(
            view.context,
            moreInfo!!.serviceType,
            moreInfo!!.eventFilterType,
            moreInfo!!.genreNo
        )

        view.context.startActivity(intent)
        NdsApp.eventOnCurrentScreen("eventMore")
    }

    fun bindData(title: String?, eventList: List<Event>, moreInfo: EventMore?) {
        this.moreInfo = moreInfo
        binding.sectionTitle.text = title
        // Visibility follows the list size only. With 0 or 1 events the button is hidden; with 2
        // or more it shows even if moreInfo is null, and a tap then does nothing.
        binding.more.visibility = if (eventList.size <= 1) View.GONE else View.VISIBLE
        (binding.eventRecyclerView.adapter as SmallBannerAdapter).bindData(eventList)
    }
}
