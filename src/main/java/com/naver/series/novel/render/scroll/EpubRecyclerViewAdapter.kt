/*
 * Supplies one row per table-of-contents entry from the repository, plus one optional end row when
 * endView is set. Content rows each get a ScrollRenderer, bound by requesting HTML from the
 * repository for a page URI. The end row always shows the single endView instance. openPageUri is
 * used once, by the first bind, and later binds build the URI from the position. Replacing endView
 * flips its view type and clears the recycled pool so the old view is not reused.
 */
package com.naver.series.novel.render.scroll

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.novel.EpubRepository
import com.naver.series.novel.EpubSettings
import com.naver.series.novel.render.common.TocMovable
import com.naver.series.novel.render.common.TocRenderable

class EpubRecyclerViewAdapter(
    private val context: Context,
    private val repository: EpubRepository,
    var openPageUri: String,
    var settings: EpubSettings,
    private val pageChangedListener: TocPageChangedListenerWrapper
) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * Serves as the count of end rows and as the step for next and previous moves.
     */
    private val scrollStep = 1
    internal var endView: TocRenderable? = null
    /**
     * Toggled on each setNewEndView so the end row's view type alternates between 2 and 1.
     */
    private var endViewTypeFlag = true

    private var recyclerView: RecyclerView? = null

    override fun getItemCount(): Int {
        // For example, 12 entries with an end view gives 13 rows.
        return repository.getTocSize() + if (endView != null) scrollStep else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last row, and only while endView is set, gets type 1 or 2; all other rows are
        // type 0.
        if (position == itemCount - scrollStep && endView != null) {
            return if (endViewTypeFlag) 2 else 1
        }

        return 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }


    fun setNewEndView(newEndView: TocRenderable?) {
        endView = newEndView
        // The new view type stops a holder of the old type from being matched, and clearing the
        // pool drops cached holders that wrap the old view.
        endViewTypeFlag = !endViewTypeFlag
        this.recyclerView?.recycledViewPool?.clear()
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val tocPage: String

        if (openPageUri.isNotEmpty()) {
            tocPage = openPageUri
            openPageUri = ""
        } else {
            tocPage = "TOC://${position}/0/"
        }

        if (getItemViewType(position) == 0) {
            // True when the last visible index is past this position, so the bound row lies above
            // the visible end.
            val scrollDown = (recyclerView!!.layoutManager as LinearLayoutManager).let {
                val lastVisibleItemIndex = it.findLastVisibleItemPosition()
                lastVisibleItemIndex > position
            }

            repository.requestHtml(tocPage, scrollDown, settings) { html, origin, offset ->
                holder.renderer.loadView(
                    html,
                    origin,
                    offset
                )
            }

            if (holder.renderer as? ScrollRenderer != null) {
                (holder.renderer as? ScrollRenderer)?.pageChangedListener?.adapterPos = position
            }

        } else {
            // The end row loads empty HTML, with the position as origin.
            holder.renderer.loadView("", position, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val renderer = when (viewType) {
            0 -> ScrollRenderer(
                context,
                object : TocMovable {
                    // Moves one row from the first visible position, only when a row exists in
                    // that direction.
                    override fun moveToNextToc() {
                        val llm = recyclerView!!.layoutManager as LinearLayoutManager
                        val first = llm.findFirstVisibleItemPosition()
                        if (first < itemCount - 1) {
                            recyclerView!!.smoothScrollToPosition(first + scrollStep)
                        }
                    }

                    override fun moveToPrevToc() {
                        val llm = recyclerView!!.layoutManager as LinearLayoutManager
                        val first = llm.findFirstVisibleItemPosition()
                        if (first > 0) {
                            recyclerView!!.smoothScrollToPosition(first - scrollStep)
                        }
                    }
                },
                TocPageChangedListener(pageChangedListener),
                { tocBegin: Int, tocEnd: Int ->
                    return@ScrollRenderer repository.isLastElementIndexInToc(
                        tocBegin,
                        tocEnd
                    )
                }
            )
            // Both end types return the same endView instance.
            1, 2 -> endView!!
            else -> {
                endView!!
            }
        }
        renderer.setBackgroundColor(settings.backgroundColor)
        return ViewHolder(renderer)
    }

    /**
     * Reapplies the current font and background colours each time a holder appears, so settings
     * changes reach recycled rows.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        holder.renderer.changeColors(settings.fontColor, settings.backgroundColor)
    }
}
