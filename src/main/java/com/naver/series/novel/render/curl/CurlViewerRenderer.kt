/*
 * Shows a novel in the curl viewer type inside a FrameLayout and rebuilds its web view when
 * layout-related settings change. A settings change is checked against the page manager's settings
 * and, if needed, a refresh is posted after 100 ms. The refresh records which page URI to reopen,
 * clears the views and adds a new CurlTypeWebView. The recycler view holds the page at position 0
 * and an optional end view at position 1, which the endView property keeps in sync. Pause and
 * resume events are passed to the page state.
 */
package com.naver.series.novel.render.curl

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.epub.api.ViewerOptions
import kotlin.properties.Delegates
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import com.naver.series.novel.render.PageChangedListener
import page.PageItem
import pager.CurlPageManager
import pager.PageState
import settings.SettingsRepository
import settings.ViewerSettings

class CurlViewerRenderer(
    private val context: Context,
    repository: SettingsRepository,
    private var openPageUri: String,
    private val pageChangedListener: PageChangedListener
) : LifecycleObserver {
    private val container = FrameLayout(context)
    private var pageManager: CurlPageManager? = null
    private var pageState: PageState? = null
    private var recyclerView: RecyclerView? = null
    private var loaded = false
    private var webView: CurlTypeWebView? = null
    /**
     * When not empty, refreshPage reopens this URI instead of the current position.
     */
    private var pendingUri = ""

    private val rootView: View = container

    var settings: ViewerSettings by Delegates.observable(
        ViewerSettings.create { setType(ViewerOptions.ViewerType.NOVEL_CURL) }) { _, _, new ->
        // This renderer only works with the curl viewer type, so any other type is forced back to it.
        if (new.type != ViewerOptions.ViewerType.NOVEL_CURL) {
            // Reassigning re-runs this observer with the corrected value, which then passes the
            // check; the return skips the comparison for the rejected value.
            settings = ViewerSettings.update(new) { setType(ViewerOptions.ViewerType.NOVEL_CURL) }
            return@observable
        }

        pageManager?.let {
            val old = it.settings
            // Compares against the page manager's settings, not the previous property value; with
            // no page manager nothing is refreshed.
            if (old.fontSize != new.fontSize ||
                old.isVertical != new.isVertical ||
                old.fontName != new.fontName ||
                old.columnCount != new.columnCount ||
                old.backgroundColor != new.backgroundColor ||
                old.textAlign != new.textAlign
            ) {
                // Dropping any pending refresh before posting means a burst of changes within 100
                // ms causes one rebuild.
                container.removeCallbacks(refreshRunnable)
                container.postDelayed(refreshRunnable, 100L)
            }
        }
    }

    private val refreshRunnable = Runnable {
        refreshPage()
    }

    var endView: PageItem? by CurlEndViewObserver(null)

    private fun refreshPage() {
        // The URI is read before clearViews runs, while the views and page manager still hold the
        // current position.
        openPageUri = pendingUri.ifEmpty { getCurrentPageUri() }
        clearViews()
        initWebView()
    }

    fun getCurrentPageUri(): String {
        // Requires recyclerView to be set with a LinearLayoutManager, otherwise this cast throws.
        val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
        val itemPosition = layoutManager.c2()
        return when (itemPosition) {
            0 -> {
                // Gives an empty string when there is no page state, page or page manager.
                pageState?.page?.let { page -> pageManager?.uriFor(page) } ?: ""
            }

            // Any position past the page view is the end view.
            else -> "END_VIEW_BOOKMARK"
        }
    }

    fun initWebView() {
        container.setBackgroundColor(settings.backgroundColor)
        webView = CurlTypeWebView(context).also { container.addView(it) }
    }

    fun clearViews() {
        pageManager?.clear()
        container.removeAllViews()
        recyclerView?.removeAllViews()
        loaded = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        pageState?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        pageState?.onResume()
    }

    private inner class CurlEndViewObserver(
        initialValue: PageItem?,
    ) : ObservableProperty<PageItem?>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: PageItem?,
            newValue: PageItem?,
        ) {
            val adapter = recyclerView?.adapter ?: return
            when {
                // Both cases use position 1, the slot after the page item; without an adapter
                // nothing is notified.
                oldValue == null && newValue != null -> adapter.notifyItemInserted(1)
                oldValue != null && newValue == null -> adapter.notifyItemRemoved(1)
                else -> adapter.notifyItemChanged(1)
            }
        }
    }

    companion object
}
