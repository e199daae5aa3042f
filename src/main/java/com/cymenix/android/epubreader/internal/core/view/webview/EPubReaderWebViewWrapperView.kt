/*
 * Stacks three views, each filling the whole frame: the EPubReaderWebView at the bottom, the
 * EPubReaderContextMenuWrapperView above it, and the EPubReaderInterceptClickView on top.
 * FrameLayout draws later children above earlier ones, so the order they are added in sets the
 * stacking. Every constructor does the same setup, and the getters hand out the single instances
 * created with the wrapper.
 */
package com.cymenix.android.epubreader.internal.core.view.webview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

internal class EPubReaderWebViewWrapperView : FrameLayout {
    /**
     * These property initializers run before any constructor body, so the three children already
     * exist when the constructors add them.
     */
    private val webView = EPubReaderWebView(context).apply {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    private val contextMenuWrapperView = EPubReaderContextMenuWrapperView(context).apply {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    private val interceptClickView = EPubReaderInterceptClickView(context).apply {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    constructor(context: Context) : super(context) {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The order must stay web view, then context menu, then click view, because FrameLayout
        // sends touches to the topmost child first.
        listOf(webView, contextMenuWrapperView, interceptClickView).forEach { addView(it) }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        listOf(webView, contextMenuWrapperView, interceptClickView).forEach { addView(it) }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        listOf(webView, contextMenuWrapperView, interceptClickView).forEach { addView(it) }
    }

    /**
     * Each getter returns the same instance on every call and never builds a new view.
     */
    fun getEPubReaderWebView() = webView
    fun getContextMenuWrapperView() = contextMenuWrapperView
    fun getInterceptClickView() = interceptClickView
}
