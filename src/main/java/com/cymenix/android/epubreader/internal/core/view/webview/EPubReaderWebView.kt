/*
 * Hosts EPUB chapter pages in a WebView set up for JavaScript, with zoom, caching, scrollbars and
 * overscroll glow turned off. In vertical mode it acts as a nested scrolling child: each drag is
 * offered to the nested scrolling parent before and after the WebView scrolls, and the velocity is
 * recorded on release so a hard fling at the end can go to the grandparent VerticalRenderer. In
 * horizontal mode it only decides whether ancestors may intercept touches, using the selection and
 * last-page flags. Each loadUrl resets the view and then re-attaches the JavaScript bridge, whose
 * events come out through bridgeEventRawJsonFlow.
 */
package com.cymenix.android.epubreader.internal.core.view.webview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.OverScroller
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import androidx.core.view.NestedScrollingChild2
import com.cymenix.android.epubreader.internal.core.view.renderer.impl.VerticalRenderer
import kotlin.math.abs
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import com.cymenix.android.epubreader.internal.di.EPubReaderDIComponent

@SuppressLint("SetJavaScriptEnabled")
internal class EPubReaderWebView : WebView, NestedScrollingChild2 {

    /**
     * Gates two things: the fling hand-off in onOverScrolled, and the unconsumed delta that a
     * vertical drag reports to the nested parent at the bottom.
     */
    var lastChapterReady = false
    /**
     * Read only by shouldDisallowIntercept, together with selectionActive.
     */
    var lastPageSelected = false
    var selectionActive = false
    private var listener: OnScaleGestureChangedListener? = null
    /**
     * Y velocity in pixels per second, taken on release and reset to 0 on a vertical ACTION_DOWN.
     * A negative value means the finger moved up, so the content was moving toward its end.
     */
    private var flingVelocity: Int = 0
    /**
     * The scrollY at release, later used to scale flingVelocity when the fling is handed off.
     */
    private var flingStartScrollY: Int = 0
    /**
     * Each scale callback is forwarded to the registered listener and does nothing while no
     * listener is set.
     */
    private val scaleGestureListener = EPubReaderOnScaleGestureListener(
        onScaleBegin = { listener?.onScaleBegin() },
        onScaleEnd = { listener?.onScaleEnd() },
        onScaleUp = { listener?.onScaleUp() },
        onScaleDown = { listener?.onScaleDown() }
    )
    private val scaleGestureDetector = ScaleGestureDetector(context, scaleGestureListener)

    private var touchStartX = 0f
    /**
     * Y of the previous touch in raw view coordinates, corrected by however far the nested parent
     * moved this view. The next deltaY is measured from it.
     */
    private var last_p_y = 0f

    /**
     * Time in milliseconds of the last fling hand-off, or of construction. onOverScrolled needs
     * more than 1000 ms since this time before it hands off again.
     */
    private var lastOverScrollTime=0L

    /**
     * True from ACTION_DOWN through ACTION_MOVE, and false after ACTION_UP or ACTION_CANCEL.
     */
    var beingDragged=false

    private val overScroller: OverScroller by lazy {
        OverScroller(context)
    }

    private var velocityTracker: VelocityTracker? = null

    /**
     * Total distance the nested parent has moved this view during the current gesture. Each event
     * is shifted by it so the WebView sees steady coordinates, and it is reset on every
     * ACTION_DOWN.
     */
    private var nestedOffsetY: Float = 0f

    private val nestedScrollingChildHelper: NestedScrollingChildHelper by lazy {
        NestedScrollingChildHelper(this)
    }

    /**
     * Reused on every move so nothing is allocated per event. Only index 1, the y component, is
     * read.
     */
    private val nestedScrollConsumed = IntArray(3)
    private val nestedScrollOffset = IntArray(3)

    /**
     * Exposed to page JavaScript under the name AndroidApp while attached.
     */
    private val bridge = EPubReaderWebViewAppInterface()

    private fun addBridge() {
        addJavascriptInterface(bridge, "AndroidApp")
    }

    private fun removeBridge() {
        removeJavascriptInterface("AndroidApp")
    }

    interface OnScaleGestureChangedListener {
        fun onScaleBegin()
        fun onScaleEnd()
        fun onScaleUp()
        fun onScaleDown()
    }

    fun setOnScaleGestureChangedListener(listener: OnScaleGestureChangedListener) {
        this.listener = listener
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return nestedScrollingChildHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll(type: Int) {
        nestedScrollingChildHelper.stopNestedScroll(type)
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return nestedScrollingChildHelper.hasNestedScrollingParent(type)
    }

    /**
     * Sets both the platform flag and the androidx helper so the two always agree.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        super.setNestedScrollingEnabled(enabled)
        nestedScrollingChildHelper.setNestedScrollingEnabled(enabled)
    }

    /**
     * Called on release so that one tracker does not carry over between gestures.
     */
    private fun recycleVelocityTracker() {
        velocityTracker?.recycle()
        velocityTracker = null
    }

    /**
     * Called on a vertical ACTION_DOWN. It gets a new tracker if the last one was recycled, and
     * otherwise clears the existing one.
     */
    private fun resetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        } else {
            velocityTracker?.clear()
        }
    }

    /**
     * Every constructor runs the same setup. lastOverScrollTime starts at construction time, so no
     * fling hand-off can happen in the first second.
     */
    constructor(
        context: Context
    ) : super(context) {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setWebContentsDebuggingEnabled(false)
        webViewClient = EPubReaderDIComponent.requireComponent().webViewClient
        webChromeClient = EPubReaderDIComponent.requireComponent().webChromeClient
        settings.apply {
            javaScriptEnabled = true
            setSupportZoom(false)
            setLoadWithOverviewMode(false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O, the renderer gets important priority, and the false flag keeps
                // that priority even while the view is not visible.
                setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, false)
            } else {
                setRenderPriority(WebSettings.RenderPriority.HIGH)
            }
            cacheMode =
                WebSettings.LOAD_NO_CACHE // i.e. never serve resources from the cache
        }

        // Clears history and cache and leaves the bridge detached until the first loadUrl.
        resetWebView()
        overScrollMode = OVER_SCROLL_NEVER
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // Nested scrolling starts enabled. A release at the bottom turns it off, and
        // onScrollChanged turns it back on once the view leaves the bottom.
        setNestedScrollingEnabled(true)
        lastOverScrollTime=System.currentTimeMillis()
    }

    /**
     * Runs the same setup as the one-argument constructor, and any change must be made in all
     * three.
     */
    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setWebContentsDebuggingEnabled(false)
        webViewClient = EPubReaderDIComponent.requireComponent().webViewClient
        webChromeClient = EPubReaderDIComponent.requireComponent().webChromeClient
        settings.apply {
            javaScriptEnabled = true

            setSupportZoom(false)
            setLoadWithOverviewMode(false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, false)
            } else {
                setRenderPriority(WebSettings.RenderPriority.HIGH)
            }
            cacheMode =
                WebSettings.LOAD_NO_CACHE // i.e. never serve resources from the cache
        }

        resetWebView()
        overScrollMode = OVER_SCROLL_NEVER
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        setLayerType(LAYER_TYPE_HARDWARE, null)
        setNestedScrollingEnabled(true)
        lastOverScrollTime=System.currentTimeMillis()
    }

    /**
     * Runs the same setup as the other constructors, with a style attribute added.
     */
    constructor(
        context: Context,
        attrs: AttributeSet, defStyle: Int
    ) : super(context, attrs, defStyle) {

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setWebContentsDebuggingEnabled(false)
        webViewClient = EPubReaderDIComponent.requireComponent().webViewClient
        webChromeClient = EPubReaderDIComponent.requireComponent().webChromeClient
        settings.apply {
            javaScriptEnabled = true

            setSupportZoom(false)
            setLoadWithOverviewMode(false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, false)
            } else {
                setRenderPriority(WebSettings.RenderPriority.HIGH)
            }
            cacheMode =
                WebSettings.LOAD_NO_CACHE // i.e. never serve resources from the cache
        }

        resetWebView()
        overScrollMode = OVER_SCROLL_NEVER
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        setLayerType(LAYER_TYPE_HARDWARE, null)
        setNestedScrollingEnabled(true)
        lastOverScrollTime=System.currentTimeMillis()
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        return nestedScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return nestedScrollingChildHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type
        )
    }


    /**
     * Removes the bridge before the WebView is torn down.
     */
    override fun destroy() {
        removeBridge()
        super.destroy()
    }

    /**
     * resetWebView removes the bridge and clears history and cache first. The bridge is attached
     * again only after the new load has started.
     */
    override fun loadUrl(url: String) {
        resetWebView()

        super.loadUrl(url)
        addBridge()
    }

    /**
     * pauseTimers and resumeTimers act on every WebView in the process. They are paired here, so
     * timers are paused only while this view is being cleared.
     */
    fun resetWebView() {
        pauseTimers()
        removeBridge()
        clearHistory()
        clearCache(true)
        stopLoading()
        resumeTimers()
    }

    /**
     * The largest scrollY is the range minus the height. For example, a range of 5000 and a height
     * of 1200 gives 3800, and nothing is done if the view is already there.
     */
    fun scrollToBottom() {
        if (scrollY != computeVerticalScrollRange() - height) {
            scrollTo(scrollX, computeVerticalScrollRange() - height)
        }
    }

    /**
     * Suspends until evaluateJavascript's callback delivers the result as a JSON-encoded string.
     * Cancelling the coroutine does not stop the script from running.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun evaluateScript(eval: String): String {
        return suspendCancellableCoroutine { continuation ->
            evaluateJavascript(eval) { callback ->
                continuation.resume(callback) { }
            }
        }
    }

    val bridgeEventRawJsonFlow = bridge.bridgeEventRawJsonFlow

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // a fast fling past the end of the last chapter is handed on to the vertical renderer
        if (lastChapterReady &&
            clampedY &&
            System.currentTimeMillis() - lastOverScrollTime > 1000 &&
            scrollY == computeVerticalScrollRange() - height &&
            abs(flingVelocity) > ViewConfiguration.get(context).scaledMinimumFlingVelocity
        ) {
            lastOverScrollTime=System.currentTimeMillis()
            // Only an upward finger fling is handed off. Its speed is scaled by how far up the
            // release happened: a velocity of -3000 with flingStartScrollY 3000 and scrollY 3800
            // sends 3000*3000/3800, or 2368. Nothing happens unless parent.parent is a
            // VerticalRenderer.
            if (flingVelocity < 0) {
                (parent.parent as? VerticalRenderer)?.fling((-flingVelocity*(flingStartScrollY.toFloat()/scrollY)).toInt())
            }
        }
    }

    /**
     * Leaving the bottom turns nested scrolling back on after a release at the bottom turned it
     * off.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (t + height != computeVerticalScrollRange()) {
            setNestedScrollingEnabled(true)
        }
        // In horizontal mode the view is pinned to the vertical end, unless the VerticalRenderer
        // is present and scrolled to its top.
        if(horizontalDirection){
            val renderer = parent.parent as? VerticalRenderer
            if (renderer == null || renderer.scrollY != 0) {
                scrollTo(scrollX, computeVerticalScrollRange())
            }
        }
    }
    /**
     * The velocity tracker and the scale detector see every event before it is shifted.
     * Multi-touch events are consumed without reaching the WebView, so it never pans or pinches by
     * itself.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        velocityTracker?.addMovement(ev)
        scaleGestureDetector.onTouchEvent(ev)

        if (ev.pointerCount > 1) {
            return true
        }
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0f
        }

        var returnValue = false
        // Captured before the shift so that last_p_y and deltaY stay in raw coordinates.
        val initialY = ev.y
        ev.offsetLocation(0f, nestedOffsetY)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (horizontalDirection) {
                    touchStartX = ev.x
                    returnValue = super.onTouchEvent(ev)
                    requestDisallowInterceptTouchEvent(shouldDisallowIntercept())
                } else {
                    last_p_y = initialY
                    flingVelocity = 0
                    returnValue = super.onTouchEvent(ev)
                    startNestedScroll(SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
                    resetVelocityTracker()
                }
                beingDragged = true

            }
            MotionEvent.ACTION_MOVE -> {
                if (horizontalDirection) {
                    // Ancestors are also kept from intercepting while the finger is at or right of
                    // where it started. For example, a start of 300 and a current x of 320 blocks
                    // them.
                    requestDisallowInterceptTouchEvent(shouldDisallowIntercept() || (ev.x >= touchStartX))

                    returnValue = super.onTouchEvent(ev)
                }else {
                    // Positive when the finger moves up. For example, last_p_y 500 and y 470 give
                    // 30.
                    var deltaY = (last_p_y - initialY).toInt()

                    // shift the event by whatever the nested scrolling parent moved
                    val scrollConsumed = nestedScrollConsumed
                    val scrollOffset = nestedScrollOffset
                    // The parent may take part of the delta before the WebView scrolls. What it
                    // leaves is used only as the unconsumed amount reported below.
                    if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset, ViewCompat.TYPE_TOUCH)) {
                        deltaY -= scrollConsumed[1]
                        ev.offsetLocation(0f, -scrollOffset[1].toFloat())
                        nestedOffsetY += scrollOffset[1].toFloat()
                    }
                    // Subtracting the parent's move keeps that move from counting as finger travel
                    // on the next event.
                    last_p_y = initialY - scrollOffset[1]

                    // The WebView's own scroll is measured as the change in scrollY around its
                    // handling of the event.
                    val oldScrollY = scrollY
                    super.onTouchEvent(ev)
                    val scrolledDeltaY = scrollY - oldScrollY

                    // The leftover delta is reported as unconsumed only at the bottom and only
                    // once lastChapterReady is set, so the parent can carry the drag past the last
                    // chapter.
                    if (dispatchNestedScroll(
                            0,
                            scrolledDeltaY,
                            0,
                            if (computeVerticalScrollOffset() + height == computeVerticalScrollRange() && lastChapterReady) deltaY else 0,
                            scrollOffset, ViewCompat.TYPE_TOUCH
                        )
                    ) {
                        ev.offsetLocation(0f, nestedScrollOffset[1].toFloat())
                        nestedOffsetY += nestedScrollOffset[1].toFloat()
                        last_p_y -= nestedScrollOffset[1].toFloat()
                    }
                }
                beingDragged = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                returnValue = super.onTouchEvent(ev)
                if (!horizontalDirection) {
                    stopNestedScroll(ViewCompat.TYPE_TOUCH)

                    // The velocity is in pixels per 1000 ms and is capped at the system's maximum
                    // fling velocity.
                    velocityTracker?.computeCurrentVelocity(
                        1000,
                        ViewConfiguration.get(context).scaledMaximumFlingVelocity.toFloat()
                    )
                    flingVelocity = (velocityTracker?.yVelocity ?: 0f).toInt()
                    flingStartScrollY = scrollY
                    overScroller.abortAnimation()

                    // A release at the bottom turns nested scrolling off, so the next gesture
                    // there is not offered to the parent.
                    if (scrollY + height == computeVerticalScrollRange()) {
                        setNestedScrollingEnabled(false)
                    }
                    recycleVelocityTracker()
                } else {
                    // On release in horizontal mode, the intercept rule is applied again without
                    // the finger-direction condition.
                    requestDisallowInterceptTouchEvent(shouldDisallowIntercept())
                }
                beingDragged = false
            }
        }
        return returnValue
    }

    /**
     * Ancestors are kept from intercepting while text is being selected or while the last page is
     * not selected.
     */
    private fun shouldDisallowIntercept(): Boolean {
        return selectionActive || !lastPageSelected
    }

    companion object

    /**
     * Picks the branch used in onTouchEvent and onScrollChanged, and defaults to horizontal.
     */
    var horizontalDirection=true
}
