/*
 * Shows an EPUB in scroll mode by using an EpubRecyclerView as its view and forwarding that list's
 * page changes to the given listener. Settings always end up in scroll mode, and settings that are
 * already in scroll mode go on to the list's adapter. The end view also goes to the adapter, but
 * only when an adapter is attached at the time of assignment.
 */
package com.naver.series.novel.render.scroll

import android.content.Context
import android.view.View
import androidx.lifecycle.a0_2
import com.naver.epub.api.EpubViewer
import com.naver.series.novel.render.common.TocRenderable
import kotlin.properties.Delegates
import com.naver.series.novel.render.PageChangedListener
import com.naver.series.novel.EpubRepository
import com.naver.series.novel.EpubSettings
import com.naver.series.novel.render.scroll.EpubRecyclerView

class EpubScrollViewerRenderer(
    private val context: Context,
    repository: EpubRepository,
    private var openPageUri: String,
    private val pageChangedListener: PageChangedListener
): a0_2 {

    private val pageView: EpubRecyclerView = EpubRecyclerView(
        context,
        pageChangedListener = {
            pageChangedListener.onPageChanged(it)
        })
    override val view: View = pageView

    // This renderer only shows scroll mode, so any other mode is switched back to scroll.
    override var settings: EpubSettings by Delegates.observable(EpubSettings.create {
        viewMode(EpubViewer.ViewMode.SCROLL)
    }) { _, _, newSettings ->
        if (newSettings.viewMode() != EpubViewer.ViewMode.SCROLL) {
            // This assignment runs the observer again with the scroll-mode copy, so the second
            // pass is the one that reaches the adapter.
            settings = EpubSettings.create(newSettings) { viewMode(EpubViewer.ViewMode.SCROLL) }
        } else if (pageView.adapter != null) {
            // Assumes that any attached adapter is an EpubRecyclerViewAdapter.
            val adapter = pageView.adapter as EpubRecyclerViewAdapter
            adapter.settings = newSettings.toRenderSettings()
        }
    }

    /**
     * If no adapter is attached yet, the value stays only in this property and no adapter receives
     * it.
     */
    var endView: TocRenderable? by Delegates.observable(null) { _, _, endView ->
        val adapter = pageView.adapter as? EpubRecyclerViewAdapter
        adapter?.endView = endView
    }
}
