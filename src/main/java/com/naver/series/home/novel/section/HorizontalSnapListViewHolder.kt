/*
 * Base view holder for a titled horizontal list of contents that snaps page by page and reports
 * the current page through onChangedPage. initRecyclerView must run once before bind, because bind
 * casts the adapter that it installs. Subclasses supply the title and list views.
 */
package com.naver.series.home.novel.section

import com.naver.series.core.ui.widget.viewpager.PageDirection

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.naver.series.common.widget.SnapScrollDraggingListener
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.domain.model.contents.Contents
import com.naver.series.extension.disallowInterceptHorizontalTouchEvent
import com.naver.series.home.novel.common.HorizontalListWithLargePortraitThumbnailAdapter
import com.naver.series.home.novel.common.HorizontalSnapper

abstract class HorizontalSnapListViewHolder(
    itemView: View,
    private val snapDragAction: ((pageDirection: PageDirection) -> Unit)?,
    private val clickCode: String,
    private val loadImage: (ImageView, String, Boolean) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Last page reported by the snap listener, reported again when a bind does not submit a new
     * list.
     */
    private var currentPage: Int = 0

    abstract val sectionTitle: TextView
    abstract val recyclerView: RecyclerView

    fun bind(title: String, contentsList: List<Contents>?) {
        sectionTitle.text = title
        // A null list leaves the current items and page untouched, and only the title changes.
        if (contentsList == null) return

        val adapter = (recyclerView.adapter as HorizontalListWithLargePortraitThumbnailAdapter)
        // When the adapter accepts the new list, the page resets to 0. Otherwise the last page is
        // reported again.
        if (adapter.canSubmitList(contentsList)) {
            adapter.submitList(contentsList)
            onChangedPage(0)
        } else {
            onChangedPage(currentPage)
        }
    }

    fun initRecyclerView() {

        recyclerView.adapter = HorizontalListWithLargePortraitThumbnailAdapter(clickCode, loadImage)
        recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.disallowInterceptHorizontalTouchEvent()

        recyclerView.addOnScrollListener(
            SnapScrollListener(
                onSnapPageChangedListener = {
                    currentPage = it
                    onChangedPage(currentPage)
                }
            )
        )

        val snapper = HorizontalSnapper()
        snapper.setLayout(recyclerView.layoutManager as LinearLayoutManager)
        snapper.attachToRecyclerView(recyclerView)

        // The drag listener is added only when a drag action was given, and it shares the same
        // snapper.
        snapDragAction?.let { action ->
            recyclerView.addOnScrollListener(SnapScrollDraggingListener(snapper, action))
        }
    }

    /**
     * Called with the page index on every snap change and on every bind with a non-null list. The
     * base implementation does nothing.
     */
    open fun onChangedPage(position: Int) {
        // NO OP.
    }
}
