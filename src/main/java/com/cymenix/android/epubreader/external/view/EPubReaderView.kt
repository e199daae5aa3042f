/*
 * Hosts an EPUB reader that is built from a single shared, static EPubReaderDIComponent slot.
 * Construction replaces whatever component is already in that slot and takes its delegates,
 * loggers and coroutine scope from the new one. Size changes and window-focus changes are pushed
 * into the component's state. Detaching schedules the component's release, and attaching again
 * cancels that release.
 */
package com.cymenix.android.epubreader.external.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.cymenix.android.epubreader.external.delegate.EPubReaderContentSettingDelegate
import com.cymenix.android.epubreader.external.delegate.EPubReaderDebugDelegate
import com.cymenix.android.epubreader.external.delegate.EPubReaderScrapDelegate
import com.cymenix.android.epubreader.external.delegate.EPubReaderTTSDelegate
import com.cymenix.android.epubreader.internal.core.EPubReaderLogger
import com.cymenix.android.epubreader.internal.core.log.Nelo2Logger
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderViewSize
import com.cymenix.android.epubreader.internal.di.EPubReaderDIComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

open class EPubReaderView : FrameLayout {
    private lateinit var component: EPubReaderDIComponent
    private var componentHash = 0
    lateinit var contentSettingDelegate: EPubReaderContentSettingDelegate
        private set
    lateinit var scrapDelegate: EPubReaderScrapDelegate
        private set
    lateinit var ttsDelegate: EPubReaderTTSDelegate
        private set
    protected lateinit var _debugDelegate: EPubReaderDebugDelegate
        private set
    private lateinit var nelo2Logger: Nelo2Logger
    private lateinit var logger: EPubReaderLogger
    private lateinit var scope: CoroutineScope
    private var job: Job? = null

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initialize()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        initialize()
    }

    private fun initialize() {
        // Starts fully transparent; while alpha is anything but exactly 1, onInterceptTouchEvent
        // takes every touch.
        alpha = 0f
        // In the layout editor no component is built, so the lateinit fields stay unset, and every
        // override checks isInEditMode before it uses them.
        if (!isInEditMode) {
            // The slot holds one component at a time, so the previous reader's web view is
            // destroyed before this view takes its place.
            EPubReaderDIComponent.component?.let { oldComponent ->
                val webView = oldComponent.ePubReaderWebView
                webView.destroy()
            }
            EPubReaderDIComponent.component = null
            component = EPubReaderDIComponent(this)
            componentHash = component.hashCode()
            scope = component.readerScope
            _debugDelegate = component.debugDelegate
            contentSettingDelegate = component.contentSettingDelegate
            scrapDelegate = component.scrapDelegate
            ttsDelegate = component.internalTTSDelegate
            nelo2Logger = component.nelo2Logger
            logger = component.logger
        }
    }

    private fun releaseComponent() {
        // Clears the shared slot only if it still holds the component this view created, compared
        // by hash; a newer view's component is left alone.
        if (componentHash == EPubReaderDIComponent.component.hashCode()) {
            EPubReaderDIComponent.component?.let { oldComponent ->
                val webView = oldComponent.ePubReaderWebView
                webView.destroy()
            }
            EPubReaderDIComponent.component = null
        }
        job = null
        // Cancels the component's scope, the same scope that launched this release.
        scope.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reattaching within the 500 ms window cancels the pending release, so moving the view
        // between parents keeps its component.
        job?.cancel()
        job = null
    }

    // Releases the shared component shortly after detaching, unless the view is attached again first.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) return
        // For example, if the view is detached at t=0 and attached at t=300 ms, the job is
        // cancelled before releaseComponent runs; otherwise the release runs at t=500 ms.
        job = scope.launch {
            delay(500)
            releaseComponent()
        }
    }

    // Touches are swallowed until the reader is fully visible.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
        if (alpha == 1f) super.onInterceptTouchEvent(ev) else true

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (!isInEditMode) {
            // Stores the size both in readerContext and, below, in the size state flow.
            EPubReaderDIComponent.component?.let { notNullComponent ->
                notNullComponent.readerContext.let { viewportSize ->
                    viewportSize.readerViewWidth = w
                    viewportSize.readerViewHeight = h
                }
            }
            (EPubReaderDIComponent.component?.readerViewSizeFlow as? MutableStateFlow<EPubReaderViewSize>)?.value = EPubReaderViewSize(w, h)
            nelo2Logger.d("onSizeChanged w=$w, h=$h")
            logger.d("onSizeChanged w=$w, h=$h")
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (!isInEditMode) {
            EPubReaderDIComponent.component?.let { notNullComponent ->
                (notNullComponent.windowFocusChangedFlow as? MutableStateFlow<Boolean>)?.value = hasWindowFocus
            }
        }
    }

    companion object
}
