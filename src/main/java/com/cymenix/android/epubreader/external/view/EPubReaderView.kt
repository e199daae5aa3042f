package com.cymenix.android.epubreader.external.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import component.ReaderComponents
import core.Logger
import delegate.ContentSettingDelegate
import delegate.DebugDelegate
import delegate.PromptDelegate
import delegate.ScrapDelegate
import delegate.TtsDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Nelo2Logger
import model.Navigator

open class EPubReaderView : FrameLayout {
    private lateinit var component: ReaderComponents
    private var componentHash = 0
    lateinit var contentSettingDelegate: ContentSettingDelegate
        private set
    lateinit var scrapDelegate: ScrapDelegate
        private set
    lateinit var promptDelegate: PromptDelegate
        private set
    lateinit var ttsDelegate: TtsDelegate
        private set
    protected lateinit var _debugDelegate: DebugDelegate
        private set
    private lateinit var nelo2Logger: Nelo2Logger
    private lateinit var logger: Logger
    private lateinit var scope: CoroutineScope
    private var job: Job? = null

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initialize()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        initialize()
    }

    private fun initialize() {
        alpha = 0f
        if (!isInEditMode) {
            // Only one reader component is kept at a time. The previous view's web view is
            // destroyed and the shared slot cleared before this view creates its own component.
            ReaderComponents.current?.let { oldComponent ->
                val webView = oldComponent.webView()
                webView?.destroy()
            }
            ReaderComponents.current = null
            component = ReaderComponents(this)
            // This hash identifies the component this view created, so a later release can tell
            // whether the shared slot still holds it.
            componentHash = component.hashCode()
            scope = component.scope()
            _debugDelegate = component.debugDelegate()
            contentSettingDelegate = component.contentSettingDelegate()
            scrapDelegate = component.scrapDelegate()
            promptDelegate = component.promptDelegate()
            ttsDelegate = component.ttsDelegate()
            nelo2Logger = component.nelo2Logger()
            logger = component.logger()
        }
    }

    private fun releaseComponent() {
        // Clears the shared slot only if it still holds this view's component. A view created
        // since then keeps its own component and web view.
        if (componentHash == ReaderComponents.current.hashCode()) {
            ReaderComponents.current?.let { oldComponent ->
                val webView = oldComponent.webView()
                webView?.destroy()
            }
            ReaderComponents.current = null
        }
        job = null
        scope.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching again within the 500 ms release delay cancels the pending release, so the
        // component and web view survive.
        job?.cancel()
        job = null
    }

    // Releases the shared component shortly after detaching, unless the view is attached again first.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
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
            // Size updates go to whatever component is current, not necessarily the one this view
            // created. Nothing is updated while the slot is empty.
            ReaderComponents.current?.let { notNullComponent ->
                notNullComponent.viewportSize()?.let { viewportSize ->
                    viewportSize.setWidth(w)
                    viewportSize.setHeight(h)
                }
            }
            ReaderComponents.current?.sizeState()?.value = Navigator(w, h)
            nelo2Logger.log("onSizeChanged w=$w, h=$h")
            logger.log("onSizeChanged w=$w, h=$h")
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (!isInEditMode) {
            // Focus changes are dropped while no component is current.
            ReaderComponents.current?.let { notNullComponent ->
                notNullComponent.windowFocusState()?.value = hasWindowFocus
            }
        }
    }

    companion object
}
