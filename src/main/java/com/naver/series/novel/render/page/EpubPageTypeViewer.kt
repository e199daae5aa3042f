/*
 * Shows an EPUB as pages in an EpubViewPager and forces every applied settings value to the
 * NOVEL_PAGE type. When layout-affecting settings change, the adapter is rebuilt at the current
 * bookmark and page index. ViewPager callbacks report bookmarks when a page is selected
 * (non-slide) or when scrolling goes idle (both modes). They also bounce back from the final page
 * while endView is null and raise onNearEnd at most once per gesture. PageChangedListener calls
 * made on this object are forwarded to pageChangedListener.
 */
package com.naver.series.novel.render.page

import android.content.Context
import android.view.View
import androidx.lifecycle.a0_2
import androidx.viewpager.widget.ViewPager
import com.naver.epub.api.RenderOption
import com.naver.series.novel.EpubRepository
import com.naver.series.novel.EpubSettings
import com.naver.series.novel.render.common.TocRenderable
import com.naver.series.novel.render.PageChangedListener
import com.naver.series.logging.Logger
import kotlin.properties.Delegates

/**
 * 드래그로 화면이 이동하는 방식의 EPUB viewer
 */
class EpubPageTypeViewer(private val context: Context,
                         repository: EpubRepository,
                         openPageUri: String,
                         var pageChangedListener: PageChangedListener,
                         private val isSlide: Boolean) : a0_2, ViewPager.OnPageChangeListener, PageChangedListener {

    /**
     * Opening position for a rebuilt adapter; each rebuild replaces it with the current bookmark
     * URI.
     */
    private var currentPageUri = openPageUri
    private val viewPager = EpubViewPager(context, isSlide)

    private val endPage = EndPage(context)
    private val rootView: View = viewPager

    /**
     * Holds -1 until the first state callback, so onPageScrolled ignores offsets until dragging or
     * settling is reported.
     */
    private var scrollState = -1
    /**
     * Limits notifyNearEnd to one call per gesture; cleared when scrolling goes idle.
     */
    private var scrollEndNotified  = false

    /**
     * Also pushed into endPage; while it is null, the last adapter page cannot stay selected.
     */
    var endView: TocRenderable? by Delegates.observable<TocRenderable?>(null) { _, _, newValue ->
        endPage.endView = newValue
    }

    /**
     * A non-NOVEL_PAGE value is replaced by a copy forced to NOVEL_PAGE; that reassignment reruns
     * this observer, which then takes the else branch.
     */
    var settings: EpubSettings by Delegates.observable(EpubSettings.create { pageType(RenderOption.PageType.NOVEL_PAGE) }) {
        prop, old, new ->
        if (new.pageType != RenderOption.PageType.NOVEL_PAGE) {
            settings = EpubSettings.create(new) { pageType(RenderOption.PageType.NOVEL_PAGE) }
        } else {
            if (viewPager.adapter != null) {
                val adapter = viewPager.adapter as EpubPageAdapter
                val currentSettings = adapter.settings
                // Only these fields cause a rebuild, e.g. fontSize 16 to 18; other changes leave
                // the adapter's settings untouched.
                var needsRebuild = currentSettings.fontSize != new.fontSize || currentSettings.columnCount != new.columnCount
                        || currentSettings.fontFamily != new.fontFamily
                        || currentSettings.lineSpacing != new.lineSpacing
                        || currentSettings.backgroundColor != new.backgroundColor
                        || currentSettings.brightness != new.brightness

                if (needsRebuild) {
                    rebuildAdapter()
                }
            }
        }
    }

    /**
     * Looks up the view tagged "SpineContainer" plus the current index, e.g. "SpineContainer3";
     * empty if it is missing or not a TocRenderable.
     */
    val currentBookmarkUri: String
        get() {
            val viewTag = "SpineContainer" + viewPager.currentItem
            val view = viewPager.findViewWithTag<View>(viewTag)
            return if (view is TocRenderable) view.currentBookmarkUri ?: "" else ""
        }

    private fun rebuildAdapter() {
        // Without a bookmark there is no position to reopen at, so the old adapter is kept.
        if (currentBookmarkUri.isEmpty()) {
            return
        }

        // Read before clearAdapter, because removing a ViewPager adapter resets currentItem to 0.
        val lastPage = viewPager.currentItem
        currentPageUri = currentBookmarkUri

        clearAdapter()

        // Receives this viewer as its listener, whose onBookmark and onNearEnd forward to
        // pageChangedListener.
        viewPager.adapter = EpubPageAdapter(context, null,
                settings,
                currentPageUri,
                this,
                endPage,
                isSlide)
        viewPager.currentItem = lastPage
        viewPager.setBackgroundColor(settings.backgroundColor)
    }

    private fun reportBookmarkOfCurrentPage() {
        val viewTag = "SpineContainer" + viewPager.currentItem
        val spineContainer = viewPager.findViewWithTag<View>(viewTag)
        // The end page has no bookmark URI, so a fixed marker is reported; a SpineView gets a
        // listener forwarding the bookmark it supplies.
        if (spineContainer is EndPage) {
            pageChangedListener.onBookmark("END_VIEW_BOOKMARK")
        } else if (spineContainer is SpineView) {
            spineContainer.setBookmarkListener {
                pageChangedListener.onBookmark(it)
            }
        }
    }

    private fun notifyNearEnd() {
        // Fires only when the current item is second to last, e.g. 8 of 10 pages.
        if (endView == null && viewPager.currentItem == viewPager.adapter!!.count-2) {
            pageChangedListener.onNearEnd(true)
        }
    }

    fun clearAdapter() {
        viewPager.adapter = null
    }

    override fun onPageScrollStateChanged(state: Int) {
        scrollState = state

        // Reports the bookmark once the pager rests and re-arms near-end notification for the next
        // gesture.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            reportBookmarkOfCurrentPage()
            scrollEndNotified  = false
        }
    }

    override fun onPageSelected(position: Int) {
        // Selecting the final page with no endView animates back one page, e.g. from 9 to 8 with
        // 10 pages.
        if (endView == null && position == viewPager.adapter!!.count-1) {
            viewPager.setCurrentItem(position - 1, true)
        }

        val count = viewPager.childCount
        for (index in 0 until count) {
            val view = viewPager.getChildAt(index)
            // Resets every attached SpineView whose tocIndex is below the selected position.
            if (view is SpineView && position > view.tocIndex)
                (view as SpineView).reset()
        }

        // Slide mode reports only from the idle scroll state.
        if(!isSlide)
            reportBookmarkOfCurrentPage()

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        Logger.instance.log("onPageScrolled ${position} ${positionOffset} ${positionOffsetPixels} ${viewPager.canScrollHorizontally(1)}")
        // 끝노트에 도달했으면 무시
        if (endView == null) {
            if (scrollState == ViewPager.SCROLL_STATE_DRAGGING || scrollState == ViewPager.SCROLL_STATE_SETTLING) {
                viewPager.adapter?.let {
                    //스크롤이 됬을때, 즉 드래그가 있을떄 체크한다.
                    if (position == it.count - 2 && positionOffset > 0.1f && scrollEndNotified.not()) {
                        scrollEndNotified = true
                        notifyNearEnd()
                    }
                }
            }
        }
    }

    /**
     * Forwarded unchanged to pageChangedListener, as is onNearEnd below.
     */
    override fun onBookmark(bookmark: String) {
        pageChangedListener.onBookmark(bookmark)
    }

    override fun onNearEnd(isLast: Boolean) {
        pageChangedListener.onNearEnd(isLast)
    }
}
